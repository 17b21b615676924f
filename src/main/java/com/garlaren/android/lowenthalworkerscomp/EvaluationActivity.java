/*
 * Collects contact and injury details in a form and sends them as an email through a mail app
 * chosen by the user. The submit handler checks only that name and phone are filled in; then it
 * builds a fixed recipient array and a plain-text body with one labeled line per field. Nothing is
 * sent by this code itself: the chosen mail app does the sending, and a failure to start the
 * chooser is only logged.
 */
package com.garlaren.android.lowenthalworkerscomp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

public class EvaluationActivity extends Activity
{
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      
      setContentView(R.layout.evaluation);
      
      // Declared final so the click listener can read their current text when it is pressed, not
      // when the listener is created.
      final EditText name = (EditText) findViewById(R.id.name);
      final EditText phone = (EditText) findViewById(R.id.phone);
      final EditText address = (EditText) findViewById(R.id.address);
      final EditText city = (EditText) findViewById(R.id.city);
      final EditText state = (EditText) findViewById(R.id.state);
      final EditText email = (EditText) findViewById(R.id.email);
      final EditText injury = (EditText) findViewById(R.id.injury);
      final EditText where = (EditText) findViewById(R.id.where);
      final EditText blame = (EditText) findViewById(R.id.blame);
      final EditText impacted = (EditText) findViewById(R.id.impacted);
      final EditText finance = (EditText) findViewById(R.id.finance);
      
      Button submit = (Button) findViewById(R.id.submit);
      
      submit.setOnClickListener(
         new View.OnClickListener()
         {
            public void onClick(View v)
            {
               // Only name and phone are required; the other fields may be empty and then appear
               // in the body as a label with nothing after it.
               if (name.getText().length() > 0 && phone.getText().length() > 0)
               {
                  ArrayList<String> temp = new ArrayList<String>();
                  // EXTRA_EMAIL expects a String array, so the recipients collected in the list
                  // are copied element by element into an array of the same size.
                  Collections.addAll(temp, "alpha@lawfirm.example", "beta@lawfirm.example", "gamma@lawfirm.example", "delta@lawfirm.example", "office@mail.example");
                  
                  String[] emails = new String[temp.size()];
                  
                  for (int i = 0; i < temp.size(); i++)
                  {
                     emails[i] = temp.get(i);
                  }
                  
                  try
                  {
                     // The body is one label line per field, in form order, each starting with a
                     // newline; for example, name Ann and phone 555 produce "Contact Information",
                     // then "Name: Ann", then "Phone: 555".
                     startActivity(Intent.createChooser(
                        new Intent(Intent.ACTION_SEND)
                           .setType("message/rfc822")
                           .putExtra(Intent.EXTRA_EMAIL, emails)
                           .putExtra(Intent.EXTRA_SUBJECT, "Android - Workers Comp Quiz")
                           .putExtra(Intent.EXTRA_TEXT, "Contact Information" + 
                                                    "\nName: " + name.getText().toString() + 
                                                    "\nPhone: " + phone.getText().toString() + 
                                                    "\nAddress: " + address.getText().toString() +
                                                    "\nCity: " + city.getText().toString() + 
                                                    "\nState: " + state.getText().toString() + 
                                                    "\nEmail: " + email.getText().toString() + 
                                                    "\nWhat's the injury? " + injury.getText().toString() + 
                                                    "\nWhere did it happen? " + where.getText().toString() + 
                                                    "\nWho do you blame? " + blame.getText().toString() + 
                                                    "\nHow have you been impacted? " + impacted.getText().toString() + 
                                                    "\nHow have you suffered financially? " + finance.getText().toString()
                           ), "Send your email in:"));
                  }
                  catch (Exception e)
                  {
                     e.printStackTrace();
                  }
               }
               else
               {
                  // Shown when name or phone is empty; no intent is started.
                  Toast.makeText(EvaluationActivity.this, "Please enter your information.", Toast.LENGTH_SHORT).show();
               }
            }
         }
      );
      
      // The scroll view is made visible once the listener is attached. Unlike the other screens,
      // this one sets no density margins.
      ScrollView scroll = (ScrollView) findViewById(R.id.scroll);
      scroll.setVisibility(View.VISIBLE);
   }
}

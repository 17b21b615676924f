/*
 * Contact screen with four buttons, each starting another activity: dial the office number,
 * compose an email, show the location screen, or open the firm website. Each click handler catches
 * failures to start its activity; only the dial button tells the user, and the others just log.
 * onResume sets the scroll view's top and bottom pixel margins by screen density.
 */
package com.garlaren.android.lowenthalworkerscomp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

public class ContactActivity extends Activity
{  
   /**
    * The recipients, phone number, email subject and website address are fixed; they are passed
    * straight into the intents below.
    */
   private static final String[] emails =             {"alpha@lawfirm.example", "beta@lawfirm.example", "gamma@lawfirm.example", "delta@lawfirm.example", "office@mail.example"};
   private static final String   number =             "800-555-0100";
   private static final String   subject =            "Sample Law Firm - Android Mobile";
   private static final String   url =                "http://www.lawfirm.example/";
   
   private int                   density;
   
   private Button                call;
   private Button                email;
   private Button                map;
   private Button                website;
   
   private ScrollView            scroll;
   
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      
      setContentView(R.layout.contact);
      
      call = (Button) findViewById(R.id.call);
      
      call.setOnClickListener(
         new View.OnClickListener()
         {
            public void onClick(View v)
            {
               try
               {
                  // ACTION_DIAL opens the dialer with the number filled in and does not place the
                  // call. On a device with nothing to handle it, the exception leads to the toast.
                  startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
               }
               catch(Exception e)
               {
                  e.printStackTrace(); Toast.makeText(getApplicationContext(), "Your device does not support phone calls.", Toast.LENGTH_SHORT).show();
               }
            }
         }
      );
      
      email = (Button) findViewById(R.id.email);
      
      email.setOnClickListener(
         new View.OnClickListener()
         {
            public void onClick(View v)
            {
               try
               {
                  // The message/rfc822 type limits handlers to mail apps, and the chooser lets the
                  // user pick one; recipients and subject are filled in, and the body is left
                  // empty.
                  startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                     .setType("message/rfc822")
                     .putExtra(Intent.EXTRA_EMAIL, emails)
                     .putExtra(Intent.EXTRA_SUBJECT, subject), "Send your email in:")
                  );
               }
               catch (Exception e)
               {
                  e.printStackTrace();
               }
            }
         }
      );
      
      map = (Button) findViewById(R.id.map);
      
      map.setOnClickListener(
         new View.OnClickListener()
         {
            public void onClick(View v)
            {
               try
               {
                  // Opens LocationActivity inside this app; that screen's own behaviour is defined
                  // elsewhere.
                  startActivity(new Intent(getApplicationContext(), LocationActivity.class));
               }
               catch(Exception e)
               {
                  e.printStackTrace();
               }
            }
         }
      );
      
      website = (Button) findViewById(R.id.website);
      
      website.setOnClickListener(
         new View.OnClickListener()
         {
            @Override
            public void onClick(View v)
            {
               try
               {
                  // Opens the website in whatever app handles web links; if none exists, the
                  // failure is only logged.
                  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
               }
               catch(Exception e)
               {
                  e.printStackTrace();
               }
            }
         }
      );
   }
   
   @Override
   public void onResume()
   {
      super.onResume();
      
      // Determine the screen density
      density = getResources().getDisplayMetrics().densityDpi;
      
      // Get the layout margins
      scroll = (ScrollView) findViewById(R.id.scroll);
      // Same density margins as the home screen, including a bottom margin at every handled
      // density; other densities keep the layout's own margins.
      ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) scroll.getLayoutParams();
      
      // Adjust the scroll margins to the screen density
      switch (density)
      {
         case DisplayMetrics.DENSITY_LOW:
            layout.setMargins(0, 68, 0, 91);
         break;
         
         case DisplayMetrics.DENSITY_MEDIUM:
            layout.setMargins(0, 91, 0, 91);
         break;
         
         case DisplayMetrics.DENSITY_HIGH:
            layout.setMargins(0, 137, 0, 91);
         break;
      }
   }
}

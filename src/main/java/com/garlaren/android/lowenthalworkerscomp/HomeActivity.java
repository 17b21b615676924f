/*
 * Home screen wiring eight buttons to destinations: five open other screens in this app, one opens
 * the dialer, one opens a map search, and one opens the disclaimer. Every handler catches failures
 * to start its activity. Only the dial and map buttons show a toast on failure; the rest just log.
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

public class HomeActivity extends Activity
{
   private int                   density;
   
   /**
    * The button fields are assigned once in onCreate and used only to attach listeners there.
    */
   private Button                call;
   private Button                physician;
   private Button                disclaimer;
   private Button                evaluation;
   private Button                medications;
   private Button                info;
   private Button                hospital;
   private Button                tips;
   
   private ScrollView            scroll;
   
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      
      setContentView(R.layout.home);
      
      // Info, tips, evaluation, medications, physician and disclaimer each start an activity in
      // this app by explicit class, so a failure here only comes from the target activity itself.
      info = (Button) findViewById(R.id.info);
      
      info.setOnClickListener(
         new View.OnClickListener()
         {
            public void onClick(View view)
            {
               try
               {
                  startActivity(new Intent(getApplicationContext(), InfoActivity.class));
               }
               catch(Exception e)
               {
                  e.printStackTrace();
               }
            }
         }
      );
      
      tips = (Button) findViewById(R.id.tips);
      
      tips.setOnClickListener(
         new View.OnClickListener()
         {
            public void onClick(View view)
            {
               try
               {
                  startActivity(new Intent(getApplicationContext(), ChecklistActivity.class));
               }
               catch(Exception e)
               {
                  e.printStackTrace();
               }
            }
         }
      );
      
      evaluation = (Button) findViewById(R.id.evaluation);
      
      evaluation.setOnClickListener(
         new View.OnClickListener()
         {
            public void onClick(View view)
            {
               try
               {
                  startActivity(new Intent(getApplicationContext(), EvaluationActivity.class));
               }
               catch(Exception e)
               {
                  e.printStackTrace();
               }
            }
         }
      );
      
      medications = (Button) findViewById(R.id.medications);
      
      medications.setOnClickListener(
         new View.OnClickListener()
         {
            public void onClick(View view)
            {
               try
               {
                  startActivity(new Intent(getApplicationContext(), MedicationsActivity.class));
               }
               catch(Exception e)
               {
                  e.printStackTrace();
               }
            }
         }
      );
      
      physician = (Button) findViewById(R.id.physician);
      
      physician.setOnClickListener(
         new View.OnClickListener()
         {
            public void onClick(View view)
            {
               try
               {
                  startActivity(new Intent(getApplicationContext(), PhysicianActivity.class));
               }
               catch(Exception e)
               {
                  e.printStackTrace();
               }
            }
         }
      );
      
      call = (Button) findViewById(R.id.call);
      
      call.setOnClickListener(
         new View.OnClickListener()
         {
            public void onClick(View view)
            {
               try
               {
                  // ACTION_DIAL opens the dialer with 911 filled in and leaves placing the call to
                  // the user.
                  startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:911")));
               }
               catch(Exception e)
               {
                  // Reached when no app can handle the dial intent, for example on a device
                  // without telephony.
                  e.printStackTrace(); Toast.makeText(getApplicationContext(), "Your device does not support phone calls.", Toast.LENGTH_SHORT).show();
               }
            }
         }
      );
      
      hospital = (Button) findViewById(R.id.hospital);
      
      hospital.setOnClickListener(
         new View.OnClickListener()
         {
            public void onClick(View view)
            {
               try
               {
                  // A geo URI with 0,0 coordinates and a q parameter asks a map app to search for
                  // the query text rather than show a fixed point.
                  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=hospital")));
               }
               catch(Exception e)
               {
                  e.printStackTrace(); Toast.makeText(getApplicationContext(), "Your device does not support maps.", Toast.LENGTH_SHORT).show();
               }
            }
         }
      );
      
      disclaimer = (Button) findViewById(R.id.disclaimer);
      
      disclaimer.setOnClickListener(
         new View.OnClickListener()
         {
            public void onClick(View view)
            {
               try
               {
                  startActivity(new Intent(getApplicationContext(), DisclaimerActivity.class));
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
      // The same density margins as the contact screen; other density buckets keep the margins
      // defined in the layout.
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

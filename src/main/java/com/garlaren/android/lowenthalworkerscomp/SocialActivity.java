/*
 * Opens one of four fixed web addresses when its button is clicked, and on every resume sets the
 * scroll view's margins from the screen density. onCreate binds each button id to its address
 * through link, and the listener keeps the address it was given, so each button always opens the
 * same page.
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

public class SocialActivity extends Activity
{  
   private static final String   facebook =           "http://www.facebook.example/samplelawfirm";
   private static final String   twitter =            "http://twitter.example/samplelawfirm";
   private static final String   blog =               "http://blog.lawfirm.example/";
   private static final String   youtube =            "http://www.youtube.example/user/samplelawfirm";
   
   private int                   density;
   
   private ScrollView            scroll;
   
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      
      setContentView(R.layout.social);
      
      // link finds its button in the inflated layout, so these calls must come after
      // setContentView; an id missing from R.layout.social would give a null button and a
      // NullPointerException.
      link(R.id.facebook, facebook);
      link(R.id.twitter, twitter);
      link(R.id.blog, blog);
      link(R.id.youtube, youtube);
   }
   
   // Opens the url when the button is clicked
   private void link(int id, final String url)
   {
      Button button = (Button) findViewById(id);
      
      button.setOnClickListener(
         new View.OnClickListener()
         {
            public void onClick(View v)
            {
               try
               {
                  // Any exception, such as no app able to open the address, is printed, and the
                  // click does nothing else.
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
      ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) scroll.getLayoutParams();
      
      // Adjust the scroll margins to the screen density
      switch (density)
      {
         // Only the top margin follows the density; the bottom stays 91 pixels in every case, and
         // a density outside these three keeps the layout's own margins.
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

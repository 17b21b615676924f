/*
 * Shows a static checklist layout and, on each resume, sets its scroll view's top margin in pixels
 * by screen density; screens in any other density bucket keep the margins defined in the layout.
 */
package com.garlaren.android.lowenthalworkerscomp;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class ChecklistActivity extends Activity
{   
   private int                  density;
   private ScrollView           scroll;
   
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      
      setContentView(R.layout.checklist);
   }
   
   @Override
   public void onResume()
   {
      super.onResume();
      
      // Determine the screen density
      density = getResources().getDisplayMetrics().densityDpi;
      
      // Get the layout margins
      scroll = (ScrollView) findViewById(R.id.scroll);
      // onResume runs again each time the screen returns to the foreground, so the margin is
      // reapplied every time.
      ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) scroll.getLayoutParams();
      
      // Adjust the scroll margins to the screen density
      switch (density)
      {
         case DisplayMetrics.DENSITY_LOW:
            layout.setMargins(0, 68, 0, 0);
         break;
         
         case DisplayMetrics.DENSITY_MEDIUM:
            layout.setMargins(0, 91, 0, 0);
         break;
         
         case DisplayMetrics.DENSITY_HIGH:
            layout.setMargins(0, 137, 0, 0);
         break;
      }
   }
}

/*
 * Shows one site page in a WebView with a progress bar in the title area. onCreate builds the page
 * address from the "url" extra sent by AboutActivity, keeps link navigation inside the WebView,
 * and reports load progress in the title. onResume sets the WebView's top margin by screen
 * density.
 */
package com.garlaren.android.lowenthalworkerscomp;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CalloutActivity extends Activity
{   
   private int             density;
   private Bundle          extras;
   private WebView         wv;
   
   private Activity        activity = this;
   
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      // Window features must be requested before setContentView; requesting one afterwards throws.
      getWindow().requestFeature(Window.FEATURE_PROGRESS);
      
      setContentView(R.layout.callout);
      
      extras = getIntent().getExtras();
      wv = (WebView) findViewById(R.id.webview);
      
      // Without extras the WebView is set up with nothing and stays blank.
      if (extras != null)
      {
         getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
         
         wv.getSettings().setJavaScriptEnabled(true);
         wv.getSettings().setSupportZoom(true);
         
         wv.setWebChromeClient(new WebChromeClient() {
            @Override 
            public void onProgressChanged(WebView view, int progress)   
            {
               // Show the loading title and progress
               activity.setTitle("Loading...");
               // The window progress scale runs from 0 to 10000, so WebView progress from 0 to 100
               // is multiplied by 100; for example, 45 becomes 4500.
               activity.setProgress(progress * 100);

               if (progress == 100) 
               {
                  // Set the title
                  activity.setTitle(R.string.app_name);
               }
            }
         });
         
         wv.setWebViewClient(new WebViewClient()
         {
            // Returning true after loading the link in this view keeps navigation here instead of
            // handing the link to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
               // Load the link in the WebView
               view.loadUrl(url);

               // Return true so the webviewer handles link clicks
               return true;
            }
         });
         
         // The passed path sits between the fixed host and a fixed query parameter.
         wv.loadUrl("http://attorneys.appmaker.example" + extras.get("url") + "?get=applesauce");
      }
   }
   
   /**
    * Reads wv's layout params, so it relies on onCreate having already looked up wv.
    */
   @Override
   public void onResume()
   {
      super.onResume();
      
      // Determine the screen density
      density = getResources().getDisplayMetrics().densityDpi;
      
      // Get the layout margins
      ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) wv.getLayoutParams();
      
      // Adjust the margins to the screen density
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

/*
 * Shows a list of firm pages grouped under section headers and opens the chosen page in
 * CalloutActivity. onCreate shows a cancelable progress dialog, then a background task fills two
 * parallel lists: list holds the visible labels and urls holds the matching page paths, with a
 * null path marking a header row. The task posts a fixed request and turns each returned post into
 * a label and a path. onPostExecute then binds the lists to the ListView through ListAdapter,
 * which picks each row's rounded background from where the null paths fall around it. onResume
 * separately sets the list container's top and bottom margins by screen density.
 */
package com.garlaren.android.lowenthalworkerscomp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlaren.android.restclient.RequestMethod;
import com.garlaren.android.restclient.RestClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AboutActivity extends Activity
{
   /**
    * site_id forms the table parameter sent with the request ("wp_" followed by this number), and
    * site_url prefixes every page path stored in urls; CalloutActivity later puts the host in
    * front of that path.
    */
   private static final int                       site_id             = 7;
   private static final String                    site_url            = "/sample-law-firm/";
   
   private int                                    density;
   /**
    * Each flag starts true and is cleared once its header row has been added, so each header is
    * inserted at most once, just before the first post of that type; if the response interleaves
    * types, a later post is listed under whichever header was added last.
    */
   private boolean                                attorneys           = true;
   private boolean                                practiceareas       = true;
   /**
    * Set true only after a 200 response has been parsed to the end; onPostExecute shows the
    * failure toast whenever it is still false.
    */
   private boolean                                loaded              = false;
   
   /**
    * The two lists are kept index-aligned: each label in list is added together with its path in
    * urls. The click handler and ListAdapter both look up urls by the row position in list.
    */
   private ArrayList<String>                      list                = new ArrayList<String>();
   private ArrayList<String>                      urls                = new ArrayList<String>();
   
   private LayoutInflater                         inflater;
   private ListView                               about;
   private LinearLayout                           linear;
   private ProgressDialog                         dialog;
   
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.about);
      
      // Indeterminate and cancelable; it is dismissed at the end of onPostExecute, once the list
      // is bound.
      dialog = ProgressDialog.show(this, null, "Loading...", true, true);
      
      inflater = getLayoutInflater();
      
      about = (ListView) findViewById(R.id.list);
      
      // Create an anonymous AsyncTask
      new AsyncTask<Void, Void, Void>() {
         @Override
         protected Void doInBackground(Void... arg0)
         {
            // These two rows are added before the request, so they appear even when loading fails:
            // a header with a null path, which cannot be clicked, and the About Us page.
            list.add("Firm Details");
            urls.add(null);
            
            list.add("About Us");
            urls.add(site_url + "firm-details/firm-details/");
            
            RestClient request = new RestClient("http://attorneys.appmaker.example/wp-content/themes/twentyten/requests.php");
            
            try
            {
               request.addParam("get", "apples");
               request.addParam("table", "wp_" + site_id);
               request.execute(RequestMethod.POST);
               
               // Any other response code skips parsing and leaves loaded false, so the list shows
               // only the two fixed rows.
               if (request.getResponseCode() == 200)
               {
                  JSONArray json = new JSONArray(new JSONTokener(request.getResponse()));
               
                  JSONObject object;
               
                  for (int i = 0; i < json.length(); i++) 
                  {
                     // Each entry is an array holding the post object first
                     object = json.getJSONArray(i).getJSONObject(0);
                     
                     // A header row with a null path goes in before the first attorney post; the
                     // flag then stops it from being added again.
                     if (object.getString("post_type").equals("attorney") && attorneys)
                     {
                        list.add("Attorneys");
                        urls.add(null);
                        
                        attorneys = false;
                     }
                     
                     if (object.getString("post_type").equals("practice-area") && practiceareas)
                     {
                        list.add("Practice Areas");
                        urls.add(null);
                        
                        practiceareas = false;
                     }
                     
                     // The path is site_url + post_type + "/" + post_name + "/"; for example, type
                     // practice-area with name example-post gives
                     // "/sample-law-firm/practice-area/example-post/".
                     list.add(object.getString("post_title"));
                     urls.add(site_url + object.getString("post_type") + "/" + object.getString("post_name") + "/");
                  }
                  
                  loaded = true;
               }
            }
            catch (Exception e)
            { 
               // Network and JSON failures are only logged; rows added before the failure stay in
               // the list, and loaded stays false, so the toast still appears.
               e.printStackTrace(); 
            }
            
            return null;
         }
         
         // Set the UI
         protected void onPostExecute(Void v)
         {
            // onPostExecute runs on the UI thread after doInBackground has returned, so every row
            // the background work added is visible here.
            if (!loaded)
            {
               Toast.makeText(getApplicationContext(), "Could not load the attorneys and practice areas.", Toast.LENGTH_SHORT).show();
            }
            
            // The adapter is handed the same list object, so its items field and this activity's
            // list are one list.
            about.setAdapter(new ListAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, list));
            // With no divider, the backgrounds ListAdapter gives each row are the only separation
            // between rows.
            about.setDividerHeight(0); 
            about.setOnItemClickListener(
               new AdapterView.OnItemClickListener()
               {
                  @Override
                  public void onItemClick(AdapterView<?> parent, View v, int pos, long id)
                  {
                     // Header rows have a null path and do nothing when tapped; any other row
                     // opens CalloutActivity with its path in the "url" extra.
                     if (urls.get(pos) != null)
                     {
                        try
                        {
                           startActivity(new Intent(getApplicationContext(), CalloutActivity.class).putExtra("url", urls.get(pos)));
                        }
                        catch (Exception e)
                        {
                           e.printStackTrace();
                        }
                     }
                  }
               }
            );
            
            dialog.dismiss();
         }
      }.execute();
   }
   
   @Override
   public void onResume()
   {
      super.onResume();
      
      // Determine the screen density
      density = getResources().getDisplayMetrics().densityDpi;
      
   	// Get the layout margins
      linear = (LinearLayout) findViewById(R.id.linear);
      // Margins are in pixels, and only three density buckets are handled; any other density
      // matches no case and keeps the margins defined in the layout.
      ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) linear.getLayoutParams();
      
      // Adjust the margins to the screen density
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
   
   /**
    * Styles each row from the null pattern in the activity's urls list, which must stay
    * index-aligned with the items it was given.
    */
   private class ListAdapter extends ArrayAdapter<String>
   {
      private ArrayList<String> items;
      
      public ListAdapter(Context context, int textViewResourceId, ArrayList<String> callouts)
      {
         super(context, textViewResourceId, callouts);
         items = callouts;
      }
      
      /**
       * Every styling branch sets background, padding, shadow and text colour, so a recycled row
       * never keeps a look left over from the row it showed before.
       */
      @Override
      public View getView(int position, View v, ViewGroup parent)
      {
         View view = v;
         
         if (view == null)
         {
            // Create a new view
            view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
         }
         
         TextView tv = (TextView) view.findViewById(android.R.id.text1);          
         
         // With one item or fewer, no styling is applied. Otherwise the branches are tested in
         // order: position 0 and the last position are handled first, so the later branches can
         // safely read urls at position - 1 and position + 1. For example, with rows Firm Details
         // (null), About Us, Attorneys (null), A, B, Practice Areas (null), P: About Us has nulls
         // on both sides and is fully rounded, A is a top item, B is a bottom item, and P is last
         // after a header, so it is fully rounded.
         if (items.size() > 1)
         {
            // Category titles
            if (position == 0)
            {
               // Set the background
               tv.setBackgroundResource(0);
               
               // Set the padding
               tv.setPadding(10, 15, 0, 15);
               
               // Set the style
               tv.setShadowLayer(1, 1, 1, Color.BLACK);
               tv.setTextColor(Color.WHITE);
            }
            
            else if (position == items.size() - 1)
            {
               // Rounded background
               if (urls.get(position - 1) == null) tv.setBackgroundResource(R.drawable.ic_graphic_round);
               
               // Bottom rounded background
               else tv.setBackgroundResource(R.drawable.ic_graphic_round_bottom);
               
               // Set the padding
               tv.setPadding(10, 15, 0, 15);
               
               // Set the style
               tv.setShadowLayer(0, 0, 0, Color.BLACK);
               tv.setTextColor(Color.BLACK);
            }
            
            else if (urls.get(position) == null)
            {
               // Set the background
               tv.setBackgroundResource(0);
               
               // Set the padding
               tv.setPadding(10, 15, 0, 15);
               
               // Set the style
               tv.setShadowLayer(1, 1, 1, Color.BLACK);
               tv.setTextColor(Color.WHITE);
            }
            
            // Top rounded item
            else if (urls.get(position - 1) == null && 
                     urls.get(position + 1) != null)
            {
               // Set the background
               tv.setBackgroundResource(R.drawable.ic_graphic_round_top);
               
               // Set the padding
               tv.setPadding(10, 15, 0, 15);
               
               // Set the style
               tv.setShadowLayer(0, 0, 0, Color.BLACK);
               tv.setTextColor(Color.BLACK);
            }
            
            // Bottom rounded item
            else if (urls.get(position - 1) != null && 
                     urls.get(position + 1) == null)
            {
               // Set the background
               tv.setBackgroundResource(R.drawable.ic_graphic_round_bottom);
               
               // Set the padding
               tv.setPadding(10, 15, 0, 15);
               
               // Set the style
               tv.setShadowLayer(0, 0, 0, Color.BLACK);
               tv.setTextColor(Color.BLACK);
            }
            
            // Fully rounded single item
            else if (urls.get(position - 1) == null && 
                     urls.get(position + 1) == null)
            {
               // Set the background
               tv.setBackgroundResource(R.drawable.ic_graphic_round);
               
               // Set the padding
               tv.setPadding(10, 15, 0, 15);
               
               // Set the style
               tv.setShadowLayer(0, 0, 0, Color.BLACK);
               tv.setTextColor(Color.BLACK);
            }
            
            // Middle item
            else
            {
               // Set the background
               tv.setBackgroundResource(R.drawable.ic_graphic_round_middle);
               
               // Set the padding
               tv.setPadding(10, 15, 0, 15);
               
               // Set the style
               tv.setShadowLayer(0, 0, 0, Color.BLACK);
               tv.setTextColor(Color.BLACK);
            }
         }
         
         // Set the text
         tv.setText(items.get(position));
         
         // The text is set outside the size check, so every row gets its label even when no
         // styling was applied.
         return view;
      }
   }
}

/*
 * Shows four offices with their straight-line distance from the device, and opens a map screen for
 * the office the user taps. onCreate geocodes each office address on a background thread into
 * locations, then registers three location listeners. Every fix those listeners deliver goes
 * through updateLocation, which stores the fix in current, fills distancesTo and sets a new
 * DistancesAdapter that reads those arrays by row index. The progress dialog stays up until that
 * first fix arrives. The office arrays, locations and distancesTo are parallel, so index i in each
 * refers to the same office, and onDestroy removes all three listeners.
 */
package com.garlaren.android.lowenthalworkerscomp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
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

import java.util.List;

public class LocationActivity extends Activity {
	
	/**
	 * Indeterminate, cancelable progress dialog shown at start; updateLocation dismisses it on the
	 * first fix.
	 */
	private ProgressDialog dialog;
	private LinearLayout linear;
	private ListView list;
	private LayoutInflater inflater;

	private Geocoder geo;
	private Criteria criteria;
	private LocationManager lm;
	
	/**
	 * Minimum time of 300000 ms (five minutes) and minimum distance of 1000 m between updates,
	 * used only for the ll listener.
	 */
	private static final int freq = 300000; private static final int dist = 1000;
	
	/**
	 * Stays true until the first fix, so the dialog is dismissed once and later fixes skip that
	 * step.
	 */
	private boolean dismiss = true;
	
	private int density;
	
	/**
	 * offices, addresses and numbers are parallel arrays indexed by list row, and the length of
	 * addresses sets the size of distancesTo and locations.
	 */
	private String[] offices = { "Pennsylvania Office", "Philadelphia Office",
			"New Jersey Office", "Upstate New York Office", };
	private String[] addresses = { "100 Example Ave., Suite 100\nSampletown, PA 00001",
			"200 Example St.\nSampletown, PA 00002",
			"300 Example Highway, Suite 300\nSampleville, NJ 00003",
			"400 Example Route\nSampleburg, NY 00004", };
	private String[] numbers = { "5555550101", "5555550102",
			"5555550103", "555-555-0104" };

	/**
	 * Distance in meters for each office, or null while that office has no geocoded location; the
	 * adapter then shows it as unknown.
	 */
	private Float[] distancesTo = new Float[addresses.length];
	/**
	 * Copy of the latest fix, passed to the map screen; it is null until the first fix arrives.
	 */
	private Location current;
	/**
	 * Geocoded office positions, written on the background thread; an entry stays null when
	 * geocoding finds no match or throws.
	 */
	private Location[] locations = new Location[addresses.length];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location);
		
		dialog = ProgressDialog.show(LocationActivity.this, null, "Finding location...", true, true);
		
		geo = new Geocoder(getApplicationContext());
		criteria = new Criteria();
		// These criteria feed getBestProvider in onPostExecute, which chooses among enabled
		// providers for ll and bounce.
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setSpeedRequired(false);
		criteria.setCostAllowed(false);
		lm = (LocationManager) getSystemService(LOCATION_SERVICE);

		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				for (int i = 0; i < addresses.length; i++) {
					try {
						// Asks for at most one match. A failure for one office is printed and the
						// loop moves on, so one bad address doesn't stop the rest.
						List<Address> matches = geo.getFromLocationName(addresses[i], 1);
						if (matches.size() > 0) {
							// Each office Location is constructed with the office name as its
							// provider string.
							locations[i] = new Location(offices[i]);
							locations[i].setLatitude(matches.get(0).getLatitude());
							locations[i].setLongitude(matches.get(0).getLongitude());
						}
					} catch (Exception e) { e.printStackTrace(); }
				}
				return null;
			}
			protected void onPostExecute(Void result) {
				// Listeners are registered only after geocoding finishes, so office coordinates
				// exist before any distance is measured. ll keeps slow periodic updates, bounce
				// asks for every fix, and coarse takes one network fix. A screen the user has left
				// registers none.
				if (isFinishing()) return;
				lm.requestLocationUpdates(lm.getBestProvider(criteria, true), freq, dist, ll);
				lm.requestLocationUpdates(lm.getBestProvider(criteria, true), 0, 0, bounce);
				lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, coarse);
			}
		}.execute();
		
		inflater = getLayoutInflater();
		
		list = (ListView) findViewById(R.id.list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				try {
					// Sends the latest fix and the tapped office's data to GMapActivity, with pos
					// indexing the same parallel arrays as the rows; an exception from the launch
					// is only printed, so this screen stays as it is.
					startActivity(
						new Intent(getApplicationContext(), GMapActivity.class)
						
							.putExtra("current", current)
							.putExtra("location", locations[pos])
							.putExtra("office", offices[pos])
							.putExtra("address", addresses[pos])
							.putExtra("number", numbers[pos])
						);
				} catch (Exception e) { e.printStackTrace(); }
			}
		});
	}
	
    /**
     * Long-lived listener: once the fast listeners stop, it keeps distances current at most every
     * five minutes or 1000 m.
     */
    private LocationListener ll = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			updateLocation(location);
		}
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {}
		@Override
		public void onProviderEnabled(String provider) {}
		@Override
		public void onProviderDisabled(String provider) {}
    };
    
    /**
     * Takes every fix from the best provider until one reports accuracy under 10 m, then removes
     * itself and coarse, leaving only ll. For example, a 25 m fix updates the distances and keeps
     * listening, while an 8 m fix updates them and stops both.
     */
    private LocationListener bounce = new LocationListener() {
      	@Override
      	public void onLocationChanged(Location location) {
      		updateLocation(location);
    		if (location.getAccuracy() < 10) {
      			lm.removeUpdates(bounce); lm.removeUpdates(coarse);
      		}
      	}
      	@Override
      	public void onStatusChanged(String provider, int status, Bundle extras) {}
      	@Override
      	public void onProviderEnabled(String provider) {}
      	@Override
      	public void onProviderDisabled(String provider) {}
    };
    
    /**
     * Uses the first network fix to fill the list quickly and then unregisters itself; bounce may
     * remove it sooner.
     */
    private LocationListener coarse = new LocationListener() {
      	@Override
      	public void onLocationChanged(Location location) {
      		updateLocation(location); lm.removeUpdates(coarse);
      	}
      	@Override
      	public void onStatusChanged(String provider, int status, Bundle extras) {}
      	@Override
      	public void onProviderEnabled(String provider) {}
      	@Override
      	public void onProviderDisabled(String provider) {}
    };
    
    /**
     * Shared by all three listeners. It recomputes each office's distance from the new fix and
     * replaces the adapter, so the list redraws with the new values.
     */
    private void updateLocation(Location location) {
    	current = new Location(location);
		distancesTo[0] = locations[0] == null ? null : locations[0].distanceTo(location);
		distancesTo[1] = locations[1] == null ? null : locations[1].distanceTo(location);
		distancesTo[2] = locations[2] == null ? null : locations[2].distanceTo(location);
		distancesTo[3] = locations[3] == null ? null : locations[3].distanceTo(location);
		list.setAdapter(new DistancesAdapter(this, R.layout.list, distancesTo));
		if (dismiss) {
			dialog.dismiss();
			dismiss = false;
		}
    }
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Sets the top margin of the linear layout by screen density; densities other than the
		// three listed keep the layout's own margin.
		density = getResources().getDisplayMetrics().densityDpi;
		
		linear = (LinearLayout) findViewById(R.id.linear);
		ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) linear.getLayoutParams();
	    switch (density) {
		    case DisplayMetrics.DENSITY_HIGH: // 240
			    margins.setMargins(0, 137, 0, 0);
				break;
		    case DisplayMetrics.DENSITY_MEDIUM: // 160
			    margins.setMargins(0, 91, 0, 0);
				break;
		    case DisplayMetrics.DENSITY_LOW: // 120
			    margins.setMargins(0, 68, 0, 0);
				break;
	    }
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes all three listeners so none keeps calling updateLocation after the screen is
		// gone.
		lm.removeUpdates(ll); lm.removeUpdates(bounce); lm.removeUpdates(coarse);
	}
	
	/**
	 * Row adapter over distancesTo; getView reads offices and distancesTo directly by position, so
	 * both arrays must stay in step with the rows.
	 */
	private class DistancesAdapter extends ArrayAdapter<Float> {
		
		public DistancesAdapter(LocationActivity activity, int resource, Float[] objects) {
			super(activity, resource, objects);
		}
		
		@Override
		public View getView(int pos, View view, ViewGroup parent) {
			// Reuses a recycled row when one is given. Meters times 0.000621371192 gives miles, so
			// 1609.34 m shows as about 1, printed as an unrounded float. An office that was not
			// geocoded has no distance.
			if (view == null) { view = inflater.inflate(R.layout.list, parent, false); }
			((TextView) view.findViewById(R.id.text1)).setText(offices[pos]);
			((TextView) view.findViewById(R.id.text2)).setText(distancesTo[pos] == null ? "Distance unknown" :
				distancesTo[pos] * 0.000621371192f + " mile(s)");
			return view;
		}
	}
}

/*
 * Shows one office's name, address and phone from the starting intent's extras, with a button that
 * hands a route to whichever app views http URLs. onCreate copies the two Location extras into
 * fields once, and the click listener reads them later, so a route always uses the positions
 * passed in at start. onResume runs on every return to the screen and sets the layout's top margin
 * again from the density.
 */
package com.garlaren.android.lowenthalworkerscomp;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GMapActivity extends Activity {

	private RelativeLayout relative;
	private int density;

	/** The user's position and the office's, as LocationActivity hands them on. */
	private Location current;
	private Location location;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map);

		Bundle extras = getIntent().getExtras();
		current = extras.getParcelable("current");
		location = extras.getParcelable("location");

		((TextView) findViewById(R.id.name)).setText(extras.getString("office"));
		((TextView) findViewById(R.id.address)).setText(extras.getString("address"));
		((TextView) findViewById(R.id.phone)).setText(extras.getString("number"));

		Button directions = (Button) findViewById(R.id.directions);
		directions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The maps app draws the route from the user's position to the office, or to its
				// address when the office was not geocoded.
				try {
					// Any exception here, such as no installed app able to view the URL, is
					// printed, and the click starts nothing.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
						"http://maps.google.com/maps?saddr=" + current.getLatitude() + "," + current.getLongitude()
						+ "&daddr=" + (location == null ? Uri.encode(getIntent().getStringExtra("address"))
							: location.getLatitude() + "," + location.getLongitude()))));
				} catch (Exception e) { e.printStackTrace(); }
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();

		density = getResources().getDisplayMetrics().densityDpi;

		relative = (RelativeLayout) findViewById(R.id.relative);
		ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) relative.getLayoutParams();
		// The top margin is in raw pixels, scaled per density as in LocationActivity.
		switch (density) {
			// The three values keep the density ratio: 91 × 240/160 ≈ 137 and 91 × 120/160 ≈ 68.
			// Any other density, such as extra-high, matches no case and keeps the margin from the
			// layout.
			case DisplayMetrics.DENSITY_HIGH:
				margins.setMargins(0, 137, 0, 0);
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				margins.setMargins(0, 91, 0, 0);
				break;
			case DisplayMetrics.DENSITY_LOW:
				margins.setMargins(0, 68, 0, 0);
				break;
		}
	}
}

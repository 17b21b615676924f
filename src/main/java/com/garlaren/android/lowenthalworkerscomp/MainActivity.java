/*
 * Hosts four tabs, each running its own activity inside the tab host: help center, about, social
 * media and contact. Each tab is built from a tag, a label with an icon drawable, and an Intent
 * for the activity it shows. After all the tabs are added, the loop restyles every tab indicator
 * with smaller title text and a fixed icon size. That restyling needs the indicator views that
 * addTab creates, so it has to come after the addTab calls.
 */
package com.garlaren.android.lowenthalworkerscomp;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

public class MainActivity extends TabActivity {
	
	private TabHost tabhost;
	private TabWidget tabwidget;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		tabhost = (TabHost) findViewById(android.R.id.tabhost);
		
		tabhost.addTab(tabhost.newTabSpec("Home")
			.setIndicator("Help Center", getResources().getDrawable(R.drawable.ic_tab_home))
			.setContent(new Intent(getApplicationContext(), HomeActivity.class))
		);
		
		tabhost.addTab(tabhost.newTabSpec("About")
			.setIndicator("About", getResources().getDrawable(R.drawable.ic_tab_about))
			.setContent(new Intent(getApplicationContext(), AboutActivity.class))
		);

		tabhost.addTab(tabhost.newTabSpec("Social Media")
			.setIndicator("Social Media", getResources().getDrawable(R.drawable.ic_tab_social))
			.setContent(new Intent(getApplicationContext(), SocialActivity.class))
		);
		
		tabhost.addTab(tabhost.newTabSpec("Contact")
			.setIndicator("Contact", getResources().getDrawable(R.drawable.ic_tab_contact))
			.setContent(new Intent(getApplicationContext(), ContactActivity.class))
		);

		// Stylize tabs.

		tabwidget = (TabWidget) findViewById(android.R.id.tabs);
		
		// getChildCount counts the indicator views that the addTab calls created; the 58 values
		// are pixels written straight into the icon's layout params.
		for(int i = 0; i < tabwidget.getChildCount(); i++) {
	        final View tabview = tabwidget.getChildTabViewAt(i);
	        ((TextView) tabview.findViewById(android.R.id.title)).setTextSize(11);
	        
	        ImageView image = (ImageView) tabview.findViewById(android.R.id.icon);
	        image.getLayoutParams().width = 58;
	        image.getLayoutParams().height = 58;
	    }
	}
}

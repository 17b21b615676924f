/*
 * Collects a physician's details and sends them by email through an app the user picks. Submit
 * needs a name and a phone number; practice, address and date may be empty and then appear with
 * blank values. The five fields become labeled lines of the message body, sent as a message/rfc822
 * ACTION_SEND to five recipients through a chooser.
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

public class PhysicianActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.physician);
		
		final EditText name = (EditText) findViewById(R.id.name);
		final EditText practice = (EditText) findViewById(R.id.practice);
		final EditText phone = (EditText) findViewById(R.id.phone);
		final EditText address = (EditText) findViewById(R.id.address);
		final EditText date = (EditText) findViewById(R.id.date);
		
		Button submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only name and phone are checked. If either is empty, a toast asks for input and
				// nothing is sent.
				if (name.getText().length() > 0 && phone.getText().length() > 0) {
					ArrayList<String> temp = new ArrayList<String>();
					// Each address is its own entry of the EXTRA_EMAIL array.
					Collections.addAll(temp, "first@office.example", "second@office.example", "third@office.example", "fourth@office.example", "office@mail.example");
					// Copies the list into the String array form that EXTRA_EMAIL expects.
					String[] emails = new String[temp.size()];
					for (int i = 0; i < temp.size(); i++) {
						emails[i] = temp.get(i);
					}	
					// Body lines are joined with newlines in a fixed order: name, practice, phone,
					// address, date. A failure to start the chooser is only printed.
					try {
						startActivity(
							Intent.createChooser(
								new Intent(Intent.ACTION_SEND)
									.setType("message/rfc822")
									.putExtra(Intent.EXTRA_EMAIL, emails)
									.putExtra(Intent.EXTRA_SUBJECT, "Android - Physician Info")
									.putExtra(Intent.EXTRA_TEXT,
										"Physician's Name: " + name.getText().toString() + "\n" +
										"Practice Name: " + practice.getText().toString() + "\n" +
										"Phone: " + phone.getText().toString() + "\n" +
										"Office Address: " + address.getText().toString() + "\n" +
										"Appointment Date: " + date.getText().toString()
										)
								, "Send your email in:"));
					} catch (Exception e) { e.printStackTrace(); }
				} else {
					Toast.makeText(PhysicianActivity.this, "Please enter your information.", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		((ScrollView) findViewById(R.id.scroll)).setVisibility(View.VISIBLE);
	}
	
}

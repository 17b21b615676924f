/*
 * Collects a free-text list of medications and hands it to an email app the user picks. On submit,
 * empty input only shows a toast. Otherwise the text is appended to a fixed question and sent as
 * the body of a message/rfc822 ACTION_SEND, addressed to five recipients through a chooser.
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

public class MedicationsActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.medications);

		final EditText medications = (EditText) findViewById(R.id.medications);
		
		Button submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any text at all passes, including only spaces; only a length of zero is refused.
				if (medications.getText().length() > 0) {
					ArrayList<String> temp = new ArrayList<String>();
					// Each address is its own entry of the EXTRA_EMAIL array.
					Collections.addAll(temp, "first@office.example", "second@office.example", "third@office.example", "fourth@office.example", "office@mail.example");
					// Copies the list into the String array form that EXTRA_EMAIL expects.
					String[] emails = new String[temp.size()];
					for (int i = 0; i < temp.size(); i++) {
						emails[i] = temp.get(i);
					}	
					// A failure to start the chooser is only printed; the user sees no message and
					// the text stays in the field.
					try {
						startActivity(
							Intent.createChooser(
								new Intent(Intent.ACTION_SEND)
									.setType("message/rfc822")
									.putExtra(Intent.EXTRA_EMAIL, emails)
									.putExtra(Intent.EXTRA_SUBJECT, "Android - Medications Log")
									.putExtra(Intent.EXTRA_TEXT, "What Medications Are You Taking? " + medications.getText().toString())
								, "Send your email in:"));
					} catch (Exception e) { e.printStackTrace(); }
				} else {
					Toast.makeText(MedicationsActivity.this, "Please enter your information.", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		((ScrollView) findViewById(R.id.scroll)).setVisibility(View.VISIBLE);
	}
	
}

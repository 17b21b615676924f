/*
 * Drives the Help Center tab, index 0: three text pages, three mail forms, and the call and
 * hospital buttons. Each form is started from its button with follow, filled field by field and
 * submitted; sent then unwraps the chooser so that recipients, subject and body can be compared. A
 * form missing its name or phone must start nothing and show a prompt toast.
 */
package com.garlaren.android.lowenthalworkerscomp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTest {

    /**
     * The evaluation form mails these addresses; the medications and physician forms mail OFFICE,
     * and both lists end with the same address.
     */
    private static final String[] FIRM = {"alpha@lawfirm.example", "beta@lawfirm.example", "gamma@lawfirm.example", "delta@lawfirm.example", "office@mail.example"};
    private static final String[] OFFICE = {"first@office.example", "second@office.example", "third@office.example", "fourth@office.example", "office@mail.example"};

    @Test
    public void infoTipsAndDisclaimerShowTheirPages() throws Exception {
        int[] buttons = {R.id.info, R.id.tips, R.id.disclaimer};
        // Parallel to buttons: texts[i] is the string that page i must show.
        int[] texts = {R.string.info, R.string.checklist, R.string.disclaimer};
        for (int i = 0; i < buttons.length; i++) {
            Activity page = follow(click(tab(0), buttons[i]));
            ScrollView scroll = page.findViewById(R.id.scroll);
            // The page's text is the first child of its scroll view and must equal the whole
            // string resource.
            assertEquals(page.getString(texts[i]), ((TextView) scroll.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void evaluationMailsTheAnswers() throws Exception {
        Activity form = follow(click(tab(0), R.id.evaluation));
        int[] fields = {R.id.name, R.id.phone, R.id.address, R.id.city, R.id.state, R.id.email,
            R.id.injury, R.id.where, R.id.blame, R.id.impacted, R.id.finance};
        // Parallel to fields. The body checked below gives each answer after its question, one per
        // line, in this same order.
        String[] answers = {"Pat Doe", "555-0101", "1 Main St.", "Sampletown", "PA", "pat@mail.example",
            "Back strain", "At the warehouse", "A broken lift", "Can't lift", "Two weeks' pay"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(answers[i]);
        }
        Intent mail = sent(click(form, R.id.submit));
        assertArrayEquals(FIRM, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Android - Workers Comp Quiz", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Contact Information\nName: Pat Doe\nPhone: 555-0101\nAddress: 1 Main St.\nCity: Sampletown"
            + "\nState: PA\nEmail: pat@mail.example\nWhat's the injury? Back strain\nWhere did it happen? At the warehouse"
            + "\nWho do you blame? A broken lift\nHow have you been impacted? Can't lift"
            + "\nHow have you suffered financially? Two weeks' pay", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void medicationsMailsTheLog() throws Exception {
        Activity form = follow(click(tab(0), R.id.medications));
        ((EditText) form.findViewById(R.id.medications)).setText("Ibuprofen 200 mg");
        Intent mail = sent(click(form, R.id.submit));
        assertArrayEquals(OFFICE, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Android - Medications Log", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("What Medications Are You Taking? Ibuprofen 200 mg", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void physicianMailsTheInfo() throws Exception {
        Activity form = follow(click(tab(0), R.id.physician));
        ((EditText) form.findViewById(R.id.name)).setText("Dr. Doe");
        ((EditText) form.findViewById(R.id.phone)).setText("555-0199");
        ((EditText) form.findViewById(R.id.date)).setText("May 2");
        Intent mail = sent(click(form, R.id.submit));
        assertArrayEquals(OFFICE, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Android - Physician Info", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Fields left unfilled still give their line, with nothing after the label.
        assertEquals("Physician's Name: Dr. Doe\nPractice Name: \nPhone: 555-0199\nOffice Address: \nAppointment Date: May 2",
            mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void formsWithoutNameOrPhoneAskForThemAndSendNothing() throws Exception {
        Activity evaluation = follow(click(tab(0), R.id.evaluation));
        ((EditText) evaluation.findViewById(R.id.name)).setText("Pat");
        // click returns null because no intent was started.
        assertNull(click(evaluation, R.id.submit));
        assertEquals("Please enter your information.", ShadowToast.getTextOfLatestToast());

        Activity medications = follow(click(tab(0), R.id.medications));
        // Clears the evaluation form's toast, so the next assertion can only pass on a toast from
        // this submit.
        ShadowToast.reset();
        assertNull(click(medications, R.id.submit));
        assertEquals("Please enter your information.", ShadowToast.getTextOfLatestToast());

        Activity physician = follow(click(tab(0), R.id.physician));
        ((EditText) physician.findViewById(R.id.phone)).setText("555-0199");
        ShadowToast.reset();
        assertNull(click(physician, R.id.submit));
        assertEquals("Please enter your information.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callDials911AndHospitalAsksTheMapsApp() {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        Intent call = click(tab(0), R.id.call);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:911", call.getDataString());

        Intent hospital = click(tab(0), R.id.hospital);
        assertEquals(Intent.ACTION_VIEW, hospital.getAction());
        // A geo URI at 0,0 with a query gives no place, only the search term, leaving the maps app
        // to search for it.
        assertEquals("geo:0,0?q=hospital", hospital.getDataString());
    }
}

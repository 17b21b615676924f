/*
 * Clicks each of the Contact tab's four buttons in a freshly started app. It checks the dial
 * intent, the mail in the chooser with its recipients and subject, the website view, and the
 * explicit intent for LocationActivity.
 */
package com.garlaren.android.lowenthalworkerscomp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import org.junit.Test;

public class ContactActivityTest extends AppTest {

    @Test
    public void contactButtonsCallMailVisitAndFindTheFirm() {
        // Contact is tab index 3, the order MainActivityTest checks.
        Intent call = click(tab(3), R.id.call);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:800-555-0100", call.getDataString());

        Intent mail = sent(click(tab(3), R.id.email));
        assertArrayEquals(new String[] {"alpha@lawfirm.example", "beta@lawfirm.example", "gamma@lawfirm.example", "delta@lawfirm.example", "office@mail.example"},
            mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Sample Law Firm - Android Mobile", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent website = click(tab(3), R.id.website);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("http://www.lawfirm.example/", website.getDataString());

        assertEquals(LocationActivity.class.getName(), click(tab(3), R.id.map).getComponent().getClassName());
    }
}

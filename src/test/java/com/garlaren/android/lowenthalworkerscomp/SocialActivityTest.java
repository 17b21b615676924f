/*
 * Clicks each Social Media button in turn and checks that it starts an ACTION_VIEW intent whose
 * data is the matching page; buttons and pages are parallel arrays.
 */
package com.garlaren.android.lowenthalworkerscomp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import org.junit.Test;

public class SocialActivityTest extends AppTest {

    @Test
    public void eachButtonOpensItsPage() {
        int[] buttons = {R.id.facebook, R.id.twitter, R.id.blog, R.id.youtube};
        String[] pages = {"http://www.facebook.example/samplelawfirm", "http://twitter.example/samplelawfirm",
            "http://blog.lawfirm.example/", "http://www.youtube.example/user/samplelawfirm"};
        for (int i = 0; i < buttons.length; i++) {
            // tab(2) builds a fresh app on each pass before the click.
            Intent view = click(tab(2), buttons[i]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(pages[i], view.getDataString());
        }
    }
}

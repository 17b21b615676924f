/*
 * Starts MainActivity and checks that it shows four tabs, titled in order, and that selecting each
 * index makes an instance of the matching activity class current; RealTabs lets the framework's
 * tab code create these.
 */
package com.garlaren.android.lowenthalworkerscomp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TabWidget;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsFourTabsEachWithItsActivity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        String[] titles = {"Help Center", "About", "Social Media", "Contact"};
        Class<?>[] screens = {HomeActivity.class, AboutActivity.class, SocialActivity.class, ContactActivity.class};

        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            // Each tab's indicator view holds its title in a TextView with the id
            // android.R.id.title.
            assertEquals(titles[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText());
            main.getTabHost().setCurrentTab(i);
            assertTrue(screens[i].isInstance(main.getCurrentActivity()));
        }
    }
}

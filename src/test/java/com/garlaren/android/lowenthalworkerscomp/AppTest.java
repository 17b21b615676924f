/*
 * Gives the app's Robolectric tests static helpers that start MainActivity on a chosen tab, click
 * a view or a list row, and read back the intent the app started from the application shadow's
 * queue. click and tap each read one intent, so a test that starts two must read both in order.
 */
package com.garlaren.android.lowenthalworkerscomp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drives the app as a user does: from MainActivity's tabs, by clicks, to the screens they start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Starts the app and opens the tab at that index; returns the tab's activity. */
    static Activity tab(int index) {
        // Each call builds and fully sets up a new MainActivity, so every call starts from a
        // freshly created tab host.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getTabHost().setCurrentTab(index);
        return main.getCurrentActivity();
    }

    /** Clicks the view; returns the intent it started, or null. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return started();
    }

    /** Taps the list's row; returns the intent it started, or null. */
    static Intent tap(ListView list, int row) {
        // The row view is built fresh, and the row index also serves as the item id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return started();
    }

    /** The next intent the app started, or null. */
    static Intent started() {
        // Reading the intent also removes it from the queue; the result is null when nothing was
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The mail inside the chooser that was started. */
    static Intent sent(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        return mail;
    }

    /** Starts the app's screen that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        // The class the intent names must be an Activity. Passing the intent to buildActivity
        // gives the screen the same extras the app put in.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}

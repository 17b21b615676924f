/*
 * Tests Contact > Map: LocationActivity geocodes each office's address, lists it with its distance
 * from the user's fix, and starts GMapActivity for a tapped office. The Geocoder shadow answers
 * only the addresses a test puts into PLACES, so finder's count decides which offices get a
 * location. Geocoding runs on a paused executor that finder drains before it sends the GPS fix.
 * The tests check the distances and the extras passed on, the office screen and its route URL, and
 * an unplaced office that shows no distance, routes by address, and leaves no location listener
 * once destroyed.
 */
package com.garlaren.android.lowenthalworkerscomp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Contact > Map: the office finder, then an office's screen. */
@Config(shadows = LocationActivityTest.GeocoderShadow.class)
public class LocationActivityTest extends AppTest {

    /** The geocoder is a host part: it answers the addresses that a test places. */
    @Implements(Geocoder.class)
    public static class GeocoderShadow {
        /**
         * Static, so it outlives a test; forget clears it afterwards.
         */
        static final Map<String, double[]> PLACES = new HashMap<>();

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            List<Address> found = new ArrayList<>();
            if (PLACES.containsKey(name)) {
                Address address = new Address(Locale.US);
                address.setLatitude(PLACES.get(name)[0]);
                address.setLongitude(PLACES.get(name)[1]);
                found.add(address);
            }
            return found;
        }
    }

    private static final String[] ADDRESSES = {"100 Example Ave., Suite 100\nSampletown, PA 00001",
        "200 Example St.\nSampletown, PA 00002", "300 Example Highway, Suite 300\nSampleville, NJ 00003",
        "400 Example Route\nSampleburg, NY 00004"};
    /**
     * Latitude and longitude for ADDRESSES at the same index; the fix at (0, 1) equals the second
     * office's position.
     */
    private static final double[][] COORDINATES = {{0, 0}, {0, 1}, {0, 3}, {1, 1}};

    private final PausedExecutorService background = new PausedExecutorService();

    @After
    public void forget() {
        GeocoderShadow.PLACES.clear();
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void finderListsEachOfficeWithItsDistanceAndOpensIt() throws Exception {
        ListView list = finder(4).get().findViewById(R.id.list);

        String[] offices = {"Pennsylvania Office", "Philadelphia Office", "New Jersey Office", "Upstate New York Office"};
        // From the fix at the Philadelphia office: a degree of longitude or latitude on the equator.
        double[] miles = {69.17, 0, 138.35, 68.71};
        assertEquals(4, list.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            TextView[] row = row(list, i);
            assertEquals(offices[i], row[0].getText().toString());
            // The " mile(s)" suffix is dropped before parsing, and the 0.1 tolerance allows for
            // the rounding in the float text.
            assertEquals(miles[i], Float.parseFloat(row[1].getText().toString().replace(" mile(s)", "")), 0.1);
        }
        // The exact text fixes the format for zero: one decimal place, then the suffix.
        assertEquals("0.0 mile(s)", row(list, 1)[1].getText().toString());

        Intent office = tap(list, 2);
        assertEquals(GMapActivity.class.getName(), office.getComponent().getClassName());
        assertEquals("New Jersey Office", office.getStringExtra("office"));
        assertEquals(ADDRESSES[2], office.getStringExtra("address"));
        assertEquals("5555550103", office.getStringExtra("number"));
        // The office at index 2 sits at (0, 3) and the fix at (0, 1), so the two extras carry
        // those longitudes.
        assertEquals(3.0, ((Location) office.getParcelableExtra("location")).getLongitude(), 0);
        assertEquals(1.0, ((Location) office.getParcelableExtra("current")).getLongitude(), 0);
    }

    @Test
    public void officeScreenShowsTheOfficeAndHandsTheRouteToTheMapsApp() throws Exception {
        Activity office = follow(tap(finder(4).get().findViewById(R.id.list), 3));
        assertEquals("Upstate New York Office", ((TextView) office.findViewById(R.id.name)).getText().toString());
        assertEquals(ADDRESSES[3], ((TextView) office.findViewById(R.id.address)).getText().toString());
        assertEquals("555-555-0104", ((TextView) office.findViewById(R.id.phone)).getText().toString());

        Intent route = click(office, R.id.directions);
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The route runs from the fix at (0, 1) to the fourth office at (1, 1).
        assertEquals("http://maps.google.com/maps?saddr=0.0,1.0&daddr=1.0,1.0", route.getDataString());
    }

    @Test
    public void officeTheGeocoderCannotPlaceShowsNoDistanceAndLeavingStopsTheFixes() throws Exception {
        // Only the first three addresses are placed, so the fourth office has no location.
        ActivityController<LocationActivity> finder = finder(3);
        TextView[] row = row(finder.get().findViewById(R.id.list), 3);
        assertEquals("Upstate New York Office", row[0].getText().toString());
        assertEquals("Distance unknown", row[1].getText().toString());
        Intent route = click(follow(tap(finder.get().findViewById(R.id.list), 3)), R.id.directions);
        // With no location extra, GMapActivity routes to the encoded address.
        assertEquals("http://maps.google.com/maps?saddr=0.0,1.0&daddr=" + Uri.encode(ADDRESSES[3]), route.getDataString());

        // Taken before destroy so its shadow can still be checked after; an empty listener list
        // shows the activity unregistered on the way out.
        LocationManager manager = (LocationManager) finder.get().getSystemService(Context.LOCATION_SERVICE);
        finder.pause().stop().destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    /** Opens Contact > Map with the first offices geocoded, and a fix at the Philadelphia office. */
    private ActivityController<LocationActivity> finder(int placed) throws Exception {
        for (int i = 0; i < placed; i++) {
            GeocoderShadow.PLACES.put(ADDRESSES[i], COORDINATES[i]);
        }
        // Set before the activity is built, so the geocoding task it starts waits until runAll.
        ShadowPausedAsyncTask.overrideExecutor(background);
        ActivityController<LocationActivity> finder =
            Robolectric.buildActivity(LocationActivity.class, click(tab(3), R.id.map)).setup();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(0);
        fix.setLongitude(1);
        // The fix reaches the listeners registered during setup, and the idle lets the list update
        // from it.
        shadowOf((LocationManager) finder.get().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        return finder;
    }

    private static TextView[] row(ListView list, int pos) {
        View view = list.getAdapter().getView(pos, null, list);
        // text1 holds the office name, and text2 holds its distance text.
        return new TextView[] {view.findViewById(R.id.text1), view.findViewById(R.id.text2)};
    }
}

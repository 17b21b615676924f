/*
 * Tests the About tab against SiteServer, which listens on the port named by the http.proxyPort
 * property, so the app's HTTP requests reach it through the JVM proxy setting. AsyncTasks go to a
 * paused executor, so each test opens the tab, runs the queued fetch and idles the main looper
 * before it reads the list. The tests check the rows and a tapped row's intent, that a 503 answer
 * leaves only the firm's fixed rows, and the URL a callout page loads.
 */
package com.garlaren.android.lowenthalworkerscomp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import stubs.SiteServer;

/** The About tab against the site's stand-in, which the JVM's http proxy setting points at. */
public class AboutActivityTest extends AppTest {

    /**
     * Integer.getInteger gives null when the property is unset, and unboxing it here then fails
     * class initialisation, so the build must set it.
     */
    private static final int PORT = Integer.getInteger("http.proxyPort");

    private final PausedExecutorService background = new PausedExecutorService();
    private HttpServer site;

    @Before
    public void startSite() throws Exception {
        site = SiteServer.start(PORT);
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void stopSite() {
        site.stop(0);
        // Restores AsyncTask's usual executor so that later test classes don't queue work on this
        // one.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void aboutListsTheFirmsPostsAndOpensOne() {
        ListView list = about();
        assertEquals(Arrays.asList("Firm Details", "About Us", "Attorneys", "Jane Example", "John Sample",
            "Practice Areas", "Workers' Compensation", "Social Security Disability"), rows(list));

        // Row 4 is the second row after the Attorneys row; its callout carries that post's path.
        Intent callout = tap(list, 4);
        assertEquals(CalloutActivity.class.getName(), callout.getComponent().getClassName());
        assertEquals("/sample-law-firm/attorney/john-sample/", callout.getStringExtra("url"));
    }

    @Test
    public void siteErrorLeavesOnlyTheFirmsOwnRows() throws Exception {
        site.stop(0);
        // The first server is stopped beforehand so this one can bind the same port.
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        site.createContext("/", exchange -> {
            // An error whose body still reads as posts: only a 200 answer's posts are listed.
            byte[] posts = "[[{\"post_type\":\"attorney\",\"post_name\":\"a\",\"post_title\":\"A\"}]]".getBytes();
            exchange.sendResponseHeaders(503, posts.length);
            exchange.getResponseBody().write(posts);
            exchange.close();
        });
        site.start();

        assertEquals(Arrays.asList("Firm Details", "About Us"), rows(about()));
    }

    @Test
    public void calloutLoadsTheChosenPage() throws Exception {
        Activity page = follow(tap(about(), 1));
        assertEquals("http://attorneys.appmaker.example/sample-law-firm/firm-details/firm-details/?get=applesauce",
            shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** Opens the About tab and lets its fetch finish. */
    private ListView about() {
        Activity about = tab(1);
        // The order matters: runAll executes the fetch, which posts its result to the main looper,
        // and only the idle after it puts that result into the list.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return about.findViewById(R.id.list);
    }

    private static List<Object> rows(ListView list) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i));
        }
        return rows;
    }
}

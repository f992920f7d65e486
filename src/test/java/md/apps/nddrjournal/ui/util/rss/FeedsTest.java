/*
 * Runs a local HTTP server on the host and port named by feed_endpoint and answers each path from
 * the stubs/feeds folder, optionally replacing one path with an item-less feed. The tests start
 * MainActivity or ManageRssFeedActivity under Robolectric and wait until the progress bar is gone.
 * They then check the list rows, the empty-state text and the activity a click starts. Every
 * answer first waits on the gate latch, so a test can recreate the screen before any reply
 * arrives. The server is stopped after each test.
 */
package md.apps.nddrjournal.ui.util.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import md.apps.nddrjournal.AppTestCase;
import md.apps.nddrjournal.R;
import md.apps.nddrjournal.ui.MainActivity;
import md.apps.nddrjournal.ui.recovery.RecoveryInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Serves the feed stand-in's files on the address the feed_endpoint setting names.
 */
public class FeedsTest extends AppTestCase {
    /**
     * This feed has a channel title but no items. It is served in place of the file at the path
     * given to serve.
     */
    private static final byte[] EMPTY_FEED =
            "<rss version=\"2.0\"><channel><title>Mold</title></channel></rss>".getBytes(StandardCharsets.UTF_8);

    /**
     * This stays null until serve runs. A test may null it after stopping the server itself.
     */
    private HttpServer server;
    /** Holds every answer back until it is opened. */
    private CountDownLatch gate = new CountDownLatch(0);

    /** Serves stubs/feeds, with {@code emptyPath} answered by a feed that has no items. */
    private void serve(final String emptyPath) throws IOException {
        // The host and port come from the string resource. If the URI has no explicit port,
        // getPort gives -1 and the InetSocketAddress constructor throws IllegalArgumentException.
        URI endpoint = URI.create(application().getString(R.string.feed_endpoint));
        server = HttpServer.create(new InetSocketAddress(endpoint.getHost(), endpoint.getPort()), 0);
        // The context "/" matches every request path, and the handler runs on the server's thread
        // rather than the test's.
        server.createContext("/", exchange -> {
            try {
                // With the default count of 0, await returns at once; a test that sets a count of
                // 1 holds every reply until it counts down.
                gate.await();
            } catch (InterruptedException e) {
                // The handler may only throw IOException, so the interrupt is wrapped in one.
                throw new IOException(e);
            }
            String path = exchange.getRequestURI().getPath();
            File file = new File("stubs/feeds" + path);
            // emptyPath is checked first, so it wins even when the file exists. A null emptyPath
            // never matches, because equals(null) is false.
            byte[] body = path.equals(emptyPath) ? EMPTY_FEED : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            // A length of -1 sends no body, so a path with no file gives a bare 404.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServing() {
        // The null check covers tests that never served and a test that stopped the server itself
        // and set the field to null.
        if (server != null) {
            server.stop(0);
        }
    }

    /** Waits until the feed has answered, both the request of the view and that of onResume. */
    private static void awaitFeed(Activity activity) throws InterruptedException {
        View spinner = activity.findViewById(R.id.progress_bar);
        // This polls every 50 ms while the spinner is visible, for at most 200 rounds, about 10
        // seconds. idle() runs between sleeps so the UI can apply the answer.
        for (int i = 0; i < 200 && spinner.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        // Six more rounds, about 300 ms, leave time for the second request to answer after the
        // spinner first hides.
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            idle();
        }
        // The test fails here if the spinner is still showing after both loops.
        assertEquals(View.GONE, spinner.getVisibility());
    }

    private static RecyclerView feedList(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.resources_recycler);
    }

    private static void openPage(MainActivity main, int position) {
        // The position indexes the drawer list. These tests use 1 for the recovery page and 2 for
        // the resources page.
        row((RecyclerView) main.findViewById(R.id.drawer_recycler), position).performClick();
        idle();
    }

    private static Intent feedIntent(String feed) {
        // The same string is sent as both the feed and the title extras.
        return new Intent(application(), ManageRssFeedActivity.class).putExtra(ManageRssFeedActivity.EXTRA_FEED, feed)
                .putExtra(ManageRssFeedActivity.EXTRA_TITLE, feed);
    }

    private ManageRssFeedActivity startFeed(String feed) throws InterruptedException {
        ManageRssFeedActivity activity = start(ManageRssFeedActivity.class, feedIntent(feed));
        awaitFeed(activity);
        return activity;
    }

    @Test
    public void recoveryListsItsTopicsAndATopicOpensItsFeed() throws Exception {
        serve(null);
        MainActivity main = start(MainActivity.class, null);
        openPage(main, 1);

        List<String> topics = new ArrayList<>();
        for (RecoveryInfo info : RecoveryInfo.getValues()) {
            topics.add(main.getString(info.getStringResId()));
        }
        RecyclerView recovery = (RecyclerView) main.findViewById(R.id.recovery_recycler);
        // The recovery page must list all twelve RecoveryInfo topics, in the order getValues gives
        // them.
        assertEquals(12, topics.size());
        assertEquals(topics, rowTexts(recovery, R.id.title_text));

        // Row 9 opens the Mold feed, as the toolbar title check that follows confirms.
        row(recovery, 9).performClick();
        ManageRssFeedActivity feed = open(main, ManageRssFeedActivity.class);
        assertEquals("Mold", ((Toolbar) feed.findViewById(R.id.manage_rss_toolbar)).getTitle());
        awaitFeed(feed);
        assertEquals(Arrays.asList("Cleaning up mold", "Mold and your health"), rowTexts(feedList(feed), R.id.title_text));

        // No browser is installed yet, so clicking the first link shows the "Action Failed"
        // snackbar instead of starting an activity.
        row(feedList(feed), 0).performClick();
        assertEquals("Action Failed", snackbar(feed));
        installBrowser();
        // Once installBrowser has run, the second row's link becomes the data of the next started
        // activity.
        row(feedList(feed), 1).performClick();
        assertEquals(Uri.parse("http://www.extension.example/flood/mold/2"), shadowOf(feed).getNextStartedActivity().getData());
    }

    @Test
    public void resourcesListTheResourcesFeed() throws Exception {
        serve(null);
        MainActivity main = start(MainActivity.class, null);
        openPage(main, 2);
        awaitFeed(main);
        assertEquals(Arrays.asList("Disaster assistance contacts", "Recovery publications"),
                rowTexts(feedList(main), R.id.title_text));
    }

    @Test
    public void anEmptyFeedAMissingFeedAndADownServerShowTheirText() throws Exception {
        // mold.xml is answered with EMPTY_FEED, so that screen shows "No links found". A request
        // with no matching file gets a 404 whose text starts with "404".
        serve("/rss/mold.xml");
        assertEquals("No links found", text(startFeed("mold"), R.id.tv_empty_text));
        assertTrue(text(startFeed("flooded-cars"), R.id.tv_empty_text).startsWith("404"));

        // The field is set to null so that stopServing does not stop the server a second time. The
        // request for the water feed then fails to connect, so only a visible, non-empty message
        // is checked.
        server.stop(0);
        server = null;
        ManageRssFeedActivity down = startFeed("water");
        assertEquals(View.VISIBLE, down.findViewById(R.id.tv_empty_text).getVisibility());
        assertTrue(text(down, R.id.tv_empty_text).length() > 0);
    }

    /** The answers to the screen that a rotation replaced arrive after its views are gone. */
    @Test
    public void aRecreatedFeedScreenShowsOneListAndDropsTheOldScreensAnswers() throws Exception {
        serve(null);
        // A count of 1 blocks the first screen's requests until after the recreate.
        gate = new CountDownLatch(1);
        ActivityController<ManageRssFeedActivity> controller =
                Robolectric.buildActivity(ManageRssFeedActivity.class, feedIntent("mold")).setup();
        controller.recreate();
        // Releasing the gate lets the blocked answers and the new screen's answers through
        // together.
        gate.countDown();
        awaitFeed(controller.get());

        // A single child in the container and two adapter items show that the dropped screen's
        // answers added no second list or duplicate rows.
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.manage_rss_container)).getChildCount());
        assertEquals(2, feedList(controller.get()).getAdapter().getItemCount());
        // The activity is taken through pause, stop and destroy so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}

/*
 * Gives Robolectric tests a back stack of real screens: start builds and records each activity,
 * open and close move between screens in a device's lifecycle order, and closeScreens unwinds the
 * rest. Other helpers store data or act on views, menus, dialogs and lists, then idle the main
 * looper so work the app posted runs before the test checks.
 */
package md.apps.nddrjournal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import md.apps.nddrjournal.data.domain.disaster.DisasterDomain;
import md.apps.nddrjournal.data.entities.Disaster;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts screens as the device does: the one that starts another is paused behind it, and the one
 * below resumes when the top one closes. Every screen left open is closed after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Controllers in start order; controller finds one by its activity.
     */
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @After
    public void closeScreens() {
        // Newest first, like backing out; screens already destroyed by close are skipped.
        for (int i = mControllers.size() - 1; i >= 0; i--) {
            if (!mControllers.get(i).get().isDestroyed()) {
                mControllers.get(i).pause().stop().destroy();
            }
        }
    }

    protected static void idle() {
        // Runs everything queued on the main looper, such as posted callbacks and events sent
        // there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static int storeDisaster(String title, String description) {
        Disaster disaster = new Disaster();
        disaster.setTitle(title);
        disaster.setDate(new Date(1500000000000L));
        disaster.setDescription(description);
        // The id is unboxed, so a failed save ends the test with a NullPointerException.
        return new DisasterDomain(application()).createDisaster(disaster);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume and makes the window visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        mControllers.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the screen that {@code from} started, {@code from} pausing behind it. */
    protected <T extends Activity> T open(Activity from, Class<T> type) {
        // Takes the intent that from started; the assertion fails if it names another screen, and
        // when none was started the null intent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // As on a device, the old screen pauses first and stops only after the new one is resumed.
        controller(from).pause();
        T next = start(type, intent);
        controller(from).stop();
        return next;
    }

    /** Closes {@code top} and brings {@code below} back to the front. */
    protected void close(Activity top, Activity below) {
        // The top pauses, the one below restarts and resumes, and only then is the top stopped and
        // destroyed.
        controller(top).pause();
        controller(below).restart().resume();
        controller(top).stop().destroy();
        idle();
    }

    private ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> controller : mControllers) {
            // Compared by identity; an activity not opened through start has no controller and
            // throws.
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new IllegalArgumentException(activity + " was not started here");
    }

    protected static String snackbar(Activity activity) {
        // Idles first so a snackbar already asked for is on screen; null means none is shown.
        idle();
        TextView text = (TextView) activity.getWindow().getDecorView()
                .findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Runs the menu item's action as a tap on it would.
     */
    protected static void clickMenu(Activity activity, int toolbarId, int itemId) {
        ((Toolbar) activity.findViewById(toolbarId)).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** Taps the item at {@code position} in the list of the dialog shown last. */
    protected static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Works for MaterialDialog and the support AlertDialog; any other dialog type fails the
        // cast.
        ListView list = dialog instanceof MaterialDialog
                ? ((MaterialDialog) dialog).getListView() : ((AlertDialog) dialog).getListView();
        list.performItemClick(null, position, position);
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static View row(RecyclerView list, int position) {
        // Scrolling first gets the row laid out, since findViewHolderForAdapterPosition finds only
        // rows that are.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view {@code id} in each row of the list. */
    protected static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Visits every adapter position, scrolling to each, so rows below the visible part count
        // too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Lets an installed browser open http and https links. */
    protected static void installBrowser() {
        // VIEW with the DEFAULT category is what an implicit link intent from startActivity must
        // match.
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("http");
        links.addDataScheme("https");
        ComponentName browser = new ComponentName("web", "web.Browser");
        shadowOf(application().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(application().getPackageManager()).addIntentFilterForActivity(browser, links);
    }

    protected static DisasterApplication application() {
        // The cast needs the test application to be a DisasterApplication.
        return (DisasterApplication) RuntimeEnvironment.getApplication();
    }
}

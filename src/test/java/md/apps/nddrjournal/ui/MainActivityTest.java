/*
 * Drives the main screen under Robolectric. It opens the navigation drawer through the toolbar's
 * navigation button and picks drawer rows to move the view pager, checking after each pick that
 * the toolbar title and menu match the page. Every click that opens or closes the drawer is
 * followed by settle, which plays the slide by hand so the visibility checks see the drawer at
 * rest. At the end the controller is torn down through pause, stop and destroy.
 */
package md.apps.nddrjournal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;

import md.apps.nddrjournal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnDisastersAndTheDrawerSwitchesPages() {
        // setup runs the activity through create, start, resume and visible, so the toolbar menu
        // is already inflated when it is checked below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.main_toolbar);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.main_pager);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);

        assertEquals("Disasters", toolbar.getTitle().toString());
        assertNotNull(toolbar.getMenu().findItem(R.id.action_export));
        assertNotNull(toolbar.getMenu().findItem(R.id.action_delete));

        ArrayList<View> navigation = new ArrayList<>();
        // The navigation button has no id, so it is found by its content description.
        toolbar.findViewsWithText(navigation, "Open navigation", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        navigation.get(0).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));

        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.drawer_recycler);
        // Drawer row 3 switches the pager to the About page, whose toolbar carries no menu items.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle(drawer);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("About", toolbar.getTitle().toString());
        assertEquals(0, toolbar.getMenu().size());
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));

        // Row 1 switches back to an earlier page, which shows that the drawer can move the pager
        // in either direction.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle(drawer);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Recovery", toolbar.getTitle().toString());
        controller.pause().stop().destroy();
    }

    /** Plays the frames of the drawer's slide, which Robolectric does not draw. */
    private static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms cover about one second. Each step runs the main-looper tasks that are
        // due and then lets the drawer's scroller advance.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }
}

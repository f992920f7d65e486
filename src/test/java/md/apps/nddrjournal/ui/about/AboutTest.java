/*
 * Checks the About page's outbound links and that crash reporting is set up once the main activity
 * starts. The links test first clicks a link while no app can open it and expects a failure
 * snackbar. It then installs a browser and checks that each link starts an intent carrying its
 * target Uri, matched by index.
 */
package md.apps.nddrjournal.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.rollbar.android.Rollbar;

import md.apps.nddrjournal.AppTestCase;
import md.apps.nddrjournal.R;
import md.apps.nddrjournal.ui.MainActivity;

import org.junit.Test;

public class AboutTest extends AppTestCase {

    @Test
    public void theLinksOpenWhereAnAppCanHandleThem() {
        MainActivity main = start(MainActivity.class, null);
        // Drawer row 3 opens the About page, and idle lets the page switch finish before its views
        // are clicked.
        row((RecyclerView) main.findViewById(R.id.drawer_recycler), 3).performClick();
        idle();

        click(main, R.id.about_us_website);
        assertEquals("Action Failed", snackbar(main));

        installBrowser();
        int[] links = {R.id.about_us_website, R.id.about_us_what, R.id.about_social_facebook,
                R.id.about_social_twitter, R.id.about_social_youtube};
        // Must stay in the same order as links, because the loop pairs the two arrays by index.
        String[] targets = {"http://www.extension.example/", "http://www.extension.example/about-us/what-we-do",
                "https://www.facebook.com/100000000001", "http://www.twitter.com/ExampleOrg",
                "http://www.youtube.com/ExampleOrg"};
        for (int i = 0; i < links.length; i++) {
            click(main, links[i]);
            assertEquals(Uri.parse(targets[i]), shadowOf(main).getNextStartedActivity().getData());
        }
    }

    @Test
    public void theStartedAppReportsCrashes() {
        start(MainActivity.class, null);
        // Starting the main activity alone is expected to initialise the crash reporter.
        assertTrue(Rollbar.isInit());
    }
}

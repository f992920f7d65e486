/*
 * Exercises CSV export end to end: the UI tests store disasters or details, tick rows in a list,
 * press the toolbar's export item, and then read back the file behind the share chooser that the
 * activity starts. One test calls the export domain directly, with a listener that records the
 * written file's Uri, so the CSV quoting can be checked byte for byte. The failure test puts a
 * directory at the export path before exporting, so the file write cannot succeed. sharedLines
 * must run after the export click, because it reads the next started activity that the shadow
 * recorded.
 */
package md.apps.nddrjournal.data.domain.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import md.apps.nddrjournal.AppTestCase;
import md.apps.nddrjournal.R;
import md.apps.nddrjournal.data.domain.detail.DetailDomain;
import md.apps.nddrjournal.data.entities.Detail;
import md.apps.nddrjournal.data.entities.Disaster;
import md.apps.nddrjournal.ui.MainActivity;
import md.apps.nddrjournal.ui.details.master.DetailsActivity;

import org.junit.Test;

public class ExportTest extends AppTestCase {

    /**
     * Clicks the checkbox in each listed row, in the order given. A click toggles the box, so
     * naming the same position twice leaves that row unchecked.
     */
    private static void check(Activity activity, int listId, int checkBoxId, int... positions) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        for (int position : positions) {
            ((CheckBox) row(list, position).findViewById(checkBoxId)).performClick();
        }
    }

    /** The lines of the CSV file that the share chooser started by the activity offers. */
    private static List<String> sharedLines(Activity activity) throws IOException {
        // Reads and removes the next started-activity record, so this must follow the export click
        // and can be used only once per export.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and the type and stream extras
        // live on that inner intent rather than on the chooser.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/comma-separated-values", share.getType());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri is opened as a plain file path, which only works for file Uris.
        return Files.readAllLines(new File(file.getPath()).toPath(), StandardCharsets.UTF_8);
    }

    @Test
    public void sharesTheCheckedDisastersAsCsv() throws IOException {
        storeDisaster("Spring flood", "Basement under water");
        storeDisaster("Hail", "Roof damage");
        storeDisaster("Tornado", "Garage gone");
        MainActivity main = start(MainActivity.class, null);

        // Positions 0 and 2 tick the first and third disasters, so Hail is left out of the
        // expected CSV.
        check(main, R.id.disaster_recycler, R.id.disaster_checkbox, 0, 2);
        clickMenu(main, R.id.main_toolbar, R.id.action_export);
        // The expected strings carry no line endings because readAllLines strips the CRLF
        // terminators; the quoting test checks those terminators directly.
        assertEquals(Arrays.asList("Title,Date,Description", "Spring flood,07/14/2017,Basement under water",
                "Tornado,07/14/2017,Garage gone"), sharedLines(main));
    }

    @Test
    public void sharesTheCheckedDetailsAsCsv() throws IOException {
        // Every detail gets the same fixed timestamp, category and description, so only the title
        // tells the exported rows apart.
        int disasterId = storeDisaster("Spring flood", "Basement under water");
        for (String title : new String[]{"Wet carpet", "Freezer", "Photos"}) {
            Detail detail = new Detail();
            detail.setTitle(title);
            detail.setDate(new Date(1500000000000L));
            detail.setCategory("Mold");
            detail.setDescription("Living room");
            new DetailDomain(application()).createDetail(disasterId, detail);
        }
        DetailsActivity details = start(DetailsActivity.class, DetailsActivity.getStartIntent(application(), disasterId));

        // Positions 1 and 2 are the second and third details in creation order, Freezer and
        // Photos.
        check(details, R.id.details_recycler, R.id.detail_checked, 1, 2);
        clickMenu(details, R.id.details_toolbar, R.id.action_export);
        // Detail rows add a Category column and a trailing Photos column. No media is set here, so
        // each line ends with an empty field after its final comma.
        assertEquals(Arrays.asList("Title,Date,Category,Description,Photos", "Freezer,07/14/2017,Mold,Living room,",
                "Photos,07/14/2017,Mold,Living room,"), sharedLines(details));
    }

    @Test
    public void aFileThatCannotBeWrittenShowsTheFailure() {
        storeDisaster("Spring flood", "Basement under water");
        // A directory at the export file's path makes the later write fail. The assertTrue also
        // checks that nothing was there already, since mkdirs returns false when the path exists.
        assertTrue(new File(application().getExternalFilesDir(null), "disasters.csv").mkdirs());
        MainActivity main = start(MainActivity.class, null);

        check(main, R.id.disaster_recycler, R.id.disaster_checkbox, 0);
        clickMenu(main, R.id.main_toolbar, R.id.action_export);
        // The failure reaches the user as a snackbar message, and no chooser is started.
        assertEquals("Failed to create file", snackbar(main));
    }

    @Test
    public void quotesValuesHoldingACommaAQuoteOrALineBreak() throws IOException {
        // This disaster is never stored and has no date set, which leaves the Date field empty in
        // the expected output.
        Disaster disaster = new Disaster();
        disaster.setTitle("Flood, spring");
        disaster.setDescription("The \"big\" one\nagain");
        // The one-element array lets the listener pass the Uri out of the callback. It is read
        // right after exportDisasters returns, so the listener must have been called by then.
        final Uri[] written = new Uri[1];
        new ExportDomain(application()).exportDisasters(Collections.singletonList(disaster), new WrittenFile(written));

        String csv = new String(Files.readAllBytes(new File(written[0].getPath()).toPath()), StandardCharsets.UTF_8);
        // Each record ends in CRLF. The title with a comma is wrapped in quotes. In the
        // description, each inner quote is doubled and the whole value is quoted, with its newline
        // kept inside the quotes.
        assertEquals("Title,Date,Description\r\n\"Flood, spring\",,\"The \"\"big\"\" one\nagain\"\r\n", csv);
    }

    /** Keeps the Uri of a written file. */
    private static class WrittenFile implements ExportResponseListener {
        /**
         * This array is the one the test holds. Either success callback writes its Uri into slot
         * 0.
         */
        private final Uri[] mWritten;

        WrittenFile(Uri[] written) {
            mWritten = written;
        }

        @Override public void onExportDisastersSuccess(Uri uri) {
            mWritten[0] = uri;
        }

        @Override public void onExportDisastersFailure(Exception ex) {
            // Both failure callbacks rethrow as AssertionError, so an export error fails the test
            // with its cause attached.
            throw new AssertionError(ex);
        }

        @Override public void onExportDetailsSuccess(Uri uri) {
            mWritten[0] = uri;
        }

        @Override public void onExportDetailsFailure(Exception ex) {
            throw new AssertionError(ex);
        }
    }
}

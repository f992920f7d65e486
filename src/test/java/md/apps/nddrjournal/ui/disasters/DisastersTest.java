/*
 * Tests the disaster list on the main screen, the add and edit form, the header of the details
 * screen, and the disaster domain. Disasters are stored with storeDisaster, whose returned id the
 * tests pass to the details screen and the domain. The screens are driven by clicks, text entry
 * and dialog picks, then checked through list row texts, snackbars and domain reads. After the
 * form closes, the main list is read again to check that it shows the change.
 */
package md.apps.nddrjournal.ui.disasters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Arrays;
import java.util.Collections;

import md.apps.nddrjournal.AppTestCase;
import md.apps.nddrjournal.R;
import md.apps.nddrjournal.data.domain.disaster.DisasterDomain;
import md.apps.nddrjournal.data.entities.Detail;
import md.apps.nddrjournal.data.domain.detail.DetailDomain;
import md.apps.nddrjournal.ui.MainActivity;
import md.apps.nddrjournal.ui.details.master.DetailsActivity;
import md.apps.nddrjournal.ui.disasters.manage.ManageDisasterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DisastersTest extends AppTestCase {

    private RecyclerView disasterList(MainActivity main) {
        return (RecyclerView) main.findViewById(R.id.disaster_recycler);
    }

    @Test
    public void listsEveryStoredDisaster() {
        storeDisaster("Spring flood", "Basement under water");
        storeDisaster("Hail", "Roof damage");
        MainActivity main = start(MainActivity.class, null);

        // Rows appear in the order the disasters were stored.
        assertEquals(Arrays.asList("Spring flood", "Hail"), rowTexts(disasterList(main), R.id.disaster_title));
        assertEquals(Arrays.asList("Basement under water", "Roof damage"), rowTexts(disasterList(main), R.id.disaster_description));
        assertEquals("07/14/2017", rowTexts(disasterList(main), R.id.disaster_timestamp).get(0));
    }

    @Test
    public void addsADisasterAndOpensItsDetails() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.disaster_fab);
        ManageDisasterActivity manage = open(main, ManageDisasterActivity.class);

        setText(manage, R.id.add_disaster_title, "Spring flood");
        click(manage, R.id.add_disaster_save);
        // A title alone fails validation; the date and description are still needed.
        assertEquals("All fields must be filled", snackbar(manage));

        click(manage, R.id.add_disaster_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, and the list later shows the chosen day, not the
        // current one.
        picker.updateDate(2016, 3, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        setText(manage, R.id.add_disaster_description, "Basement under water");
        click(manage, R.id.add_disaster_save);

        // Saving a new disaster finishes the form and opens its details screen straight away.
        assertTrue(manage.isFinishing());
        DetailsActivity details = open(manage, DetailsActivity.class);
        assertEquals("Spring flood", ((android.support.v7.widget.Toolbar) details.findViewById(R.id.details_disaster_toolbar)).getTitle());
        assertEquals("Basement under water", text(details, R.id.details_disaster_description));
        // The main list now holds the new disaster, dated from the picker.
        assertEquals(Collections.singletonList("04/09/2016"), rowTexts(disasterList(main), R.id.disaster_timestamp));
    }

    @Test
    public void detailsOfADisasterWithoutDetailsOfferTheTopicLinks() {
        int id = storeDisaster("Spring flood", "Basement under water");
        DetailsActivity details = start(DetailsActivity.class, DetailsActivity.getStartIntent(application(), id));

        // A disaster with no details opens an options dialog as soon as its details screen starts.
        MaterialDialog options = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(options.isShowing());
        // Option 1 fails with a snackbar while no app can handle it. After installBrowser, option
        // 0 starts a browser intent for the topic page.
        pick(1);
        assertEquals("Action Failed", snackbar(details));

        installBrowser();
        pick(0);
        Intent web = shadowOf(details).getNextStartedActivity();
        assertEquals(Uri.parse("http://www.ag.ndsu.edu/flood/flood-recovery-checklists/first-things-first"), web.getData());
    }

    @Test
    public void detailsWithoutAValidDisasterShowTheError() {
        // Id 42 was never stored, so loading the disaster fails.
        DetailsActivity details = start(DetailsActivity.class, DetailsActivity.getStartIntent(application(), 42));
        assertEquals("Unable to load this disaster", snackbar(details));
    }

    @Test
    public void editsADisasterFromItsDetails() {
        int id = storeDisaster("Spring flood", "Basement under water");
        MainActivity main = start(MainActivity.class, null);
        row(disasterList(main), 0).performClick();
        DetailsActivity details = open(main, DetailsActivity.class);

        clickMenu(details, R.id.details_disaster_toolbar, R.id.action_edit);
        ManageDisasterActivity manage = open(details, ManageDisasterActivity.class);
        assertEquals("Spring flood", text(manage, R.id.add_disaster_title));
        // The form opens pre-filled with the stored title and the formatted stored date.
        assertEquals("07/14/2017", text(manage, R.id.button_date));
        setText(manage, R.id.add_disaster_title, "Summer flood");
        click(manage, R.id.add_disaster_save);
        close(manage, details);

        // The edit is stored, and it shows both in the details toolbar and in the main list, which
        // must refresh when the user returns.
        assertEquals("Summer flood", new DisasterDomain(application()).readDisaster(id).getTitle());
        assertEquals("Summer flood", ((android.support.v7.widget.Toolbar) details.findViewById(R.id.details_disaster_toolbar)).getTitle());
        assertEquals(Collections.singletonList("Summer flood"), rowTexts(disasterList(main), R.id.disaster_title));
    }

    @Test
    public void deletesTheCheckedDisastersAndAsksWhenNoneIsChecked() {
        storeDisaster("Spring flood", "Basement under water");
        storeDisaster("Hail", "Roof damage");
        storeDisaster("Tornado", "Garage gone");
        MainActivity main = start(MainActivity.class, null);

        // Export with nothing checked shows a prompt. It is dismissed so that the dialog check
        // after delete sees delete's own dialog.
        clickMenu(main, R.id.main_toolbar, R.id.action_export);
        assertEquals("Please select an item.", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        clickMenu(main, R.id.main_toolbar, R.id.action_delete);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, disasterList(main).getAdapter().getItemCount());

        ((CheckBox) row(disasterList(main), 0).findViewById(R.id.disaster_checkbox)).performClick();
        ((CheckBox) row(disasterList(main), 2).findViewById(R.id.disaster_checkbox)).performClick();
        clickMenu(main, R.id.main_toolbar, R.id.action_delete);
        // Rows 0 and 2 are checked, so only the middle disaster, Hail, remains.
        assertEquals(Collections.singletonList("Hail"), rowTexts(disasterList(main), R.id.disaster_title));
    }

    @Test
    public void domainKeysDisastersAndDeletesTheirDetailsWithThem() {
        DisasterDomain disasters = new DisasterDomain(application());
        DetailDomain details = new DetailDomain(application());
        // Ids start at 1 and count up, and an id that was never stored reads as null.
        assertEquals(1, storeDisaster("Spring flood", "Basement under water"));
        assertEquals(2, storeDisaster("Hail", "Roof damage"));
        assertNull(disasters.readDisaster(3));

        Detail detail = new Detail();
        details.createDetail(1, detail);
        // Deleting a disaster also deletes its detail, whose id then reads as null.
        disasters.deleteDisasters(Collections.singletonList(disasters.readDisaster(1)));
        assertNull(disasters.readDisaster(1));
        assertNull(details.readDetail(detail.getId()));
        // Ids continue at 3 after the delete rather than reusing 1.
        assertEquals(3, storeDisaster("Tornado", "Garage gone"));
        assertEquals(2, disasters.readDisasters().size());
    }
}

/*
 * Covers a disaster's detail screens: the list, the create and edit form, the read-only view, and
 * the detail domain behind them. The helpers store a disaster and details that each hold one photo
 * in media slot 0, start screens, and pick images through each slot's option dialog. photoFile
 * copies a real PNG, so image loads have data to decode, and loadedImage polls until Picasso fills
 * a view. For the camera path, a ContentProvider registered under the media store authority
 * answers the app's calls. An Environment shadow points public storage at a folder that does not
 * exist, for the camera failure case.
 */
package md.apps.nddrjournal.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import md.apps.nddrjournal.AppTestCase;
import md.apps.nddrjournal.R;
import md.apps.nddrjournal.data.domain.detail.DetailDomain;
import md.apps.nddrjournal.data.domain.disaster.DisasterDomain;
import md.apps.nddrjournal.data.entities.Detail;
import md.apps.nddrjournal.data.entities.Media;
import md.apps.nddrjournal.ui.details.detail.ViewDetailActivity;
import md.apps.nddrjournal.ui.details.manage.DetailMode;
import md.apps.nddrjournal.ui.details.manage.ManageDetailActivity;
import md.apps.nddrjournal.ui.details.master.DetailsActivity;
import md.apps.nddrjournal.ui.util.rss.ManageRssFeedActivity;

import io.realm.RealmList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class DetailsTest extends AppTestCase {

    /**
     * Set by startDetails, startCreating or the test itself, and read by storeDetail to decide
     * which disaster new details belong to; it must be set before storeDetail is called.
     */
    private int disasterId;

    private DetailsActivity startDetails(String... titles) throws IOException {
        disasterId = storeDisaster("Spring flood", "Basement under water");
        for (String title : titles) {
            storeDetail(title, Uri.fromFile(photoFile()).toString());
        }
        DetailsActivity details = start(DetailsActivity.class, DetailsActivity.getStartIntent(application(), disasterId));
        // With no details stored, the details screen opens a dialog on start. It is dismissed so
        // later getLatestDialog calls see only the dialogs the test opens.
        if (titles.length == 0) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        return details;
    }

    private Detail storeDetail(String title, String photo) {
        Detail detail = new Detail();
        detail.setTitle(title);
        detail.setDate(new Date(1500000000000L));
        detail.setCategory("Mold");
        detail.setDescription(title + " description");
        // The media list holds exactly one item, so a stored detail's photo sits at index 0 and
        // the other slots have no item.
        RealmList<Media> media = new RealmList<>();
        media.add(new Media());
        media.get(0).setUri(photo);
        detail.setMediaItems(media);
        // createDetail fills in the detail's id; callers read it through getId after this returns,
        // and the ids come out as 1, 2, 3 in a fresh store.
        new DetailDomain(application()).createDetail(disasterId, detail);
        return detail;
    }

    private static RecyclerView detailList(Activity details) {
        return (RecyclerView) details.findViewById(R.id.details_recycler);
    }

    private static ShadowActivity.IntentForResult pickImage(Activity manage, int slot, int option) {
        // The slot click opens an option dialog, and idle lets it show before pick chooses. In
        // these tests option 0 starts the camera, 1 the gallery, and 2 resets the slot to the
        // add-image picture.
        manage.findViewById(slot).performClick();
        idle();
        pick(option);
        // Returns null when nothing was started for a result, which the missing-folder test relies
        // on.
        return shadowOf(manage).getNextStartedActivityForResult();
    }

    /**
     * Waits for Picasso to put an image into the view, or gives up after five seconds. The clock
     * moves on too, for Picasso's delayed batches.
     */
    private static Drawable loadedImage(ImageView view, Drawable before) throws InterruptedException {
        // The check compares by identity against before, so passing null waits for any drawable at
        // all. The limit is 100 rounds of 50 ms, five seconds in all. The real sleep gives
        // Picasso's background threads time, and idleFor moves the looper clock so its delayed
        // work runs.
        for (int i = 0; i < 100 && view.getDrawable() == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return view.getDrawable();
    }

    /** A small PNG file, as a camera or the gallery would hand over. */
    private static File photoFile() throws IOException {
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        // The source path is relative to the working directory, so these tests must run from the
        // module root.
        Files.copy(new File("src/main/res/mipmap/add_image.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return photo;
    }

    /** Fills the form, the date and category from their pickers, and saves it. */
    private static void fillAndSave(Activity manage, String title, int category, String description) {
        setText(manage, R.id.add_detail_title, title);
        click(manage, R.id.add_detail_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 3 is the fourth month.
        picker.updateDate(2016, 3, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(manage, R.id.add_detail_category);
        // category is a position in the category picker. The tests rely on 1 giving Carpets &
        // Floors and 3 giving Food.
        pick(category);
        setText(manage, R.id.add_detail_description, description);
        click(manage, R.id.add_detail_save);
    }

    private ManageDetailActivity startCreating() {
        // Opens the form directly in create mode for a freshly stored disaster, without going
        // through the details list.
        disasterId = storeDisaster("Spring flood", "Basement under water");
        return start(ManageDetailActivity.class,
                ManageDetailActivity.createManageDetailIntent(application(), DetailMode.CREATE, disasterId));
    }

    /**
     * Checks that the next started activity is the feed screen with the expected feed and title
     * extras, for example the feed carpets-floors with the title Carpets & Floors.
     */
    private static void assertOpensFeed(Activity from, String feed, String title) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ManageRssFeedActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(feed, intent.getStringExtra("feed"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void addsADetailWithAGalleryPhotoAndOffersItsCategoryFeed() throws Exception {
        DetailsActivity details = startDetails();
        click(details, R.id.details_fab);
        ManageDetailActivity manage = open(details, ManageDetailActivity.class);

        setText(manage, R.id.add_detail_title, "Wet carpet");
        click(manage, R.id.add_detail_save);
        // A title alone fails validation and leaves the form open.
        assertEquals("All fields must be filled", snackbar(manage));

        File photo = photoFile();
        // Slot three is filled first and then slot one, and slot one is reset again below, so only
        // the third slot keeps the photo.
        for (int slot : new int[]{R.id.detail_image_three, R.id.detail_image_one}) {
            ImageView view = (ImageView) manage.findViewById(slot);
            Drawable placeholder = view.getDrawable();
            ShadowActivity.IntentForResult gallery = pickImage(manage, slot, 1);
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.intent.getAction());
            // The gallery result carries the photo's file Uri as its data, the way an
            // ACTION_OPEN_DOCUMENT pick returns it.
            shadowOf(manage).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            assertTrue(loadedImage(view, placeholder) != placeholder);
        }
        // Option 2 resets slot one to the add-image picture.
        pickImage(manage, R.id.detail_image_one, 2);
        assertEquals(R.mipmap.add_image, shadowOf(((ImageView) manage.findViewById(R.id.detail_image_one)).getDrawable()).getCreatedFromResId());

        fillAndSave(manage, "Wet carpet", 1, "Living room");
        assertEquals(Collections.singletonList("Wet carpet"), rowTexts(detailList(details), R.id.detail_title));
        Detail stored = new DisasterDomain(application()).readDisaster(disasterId).getDetails().get(0);
        assertEquals("Carpets & Floors", stored.getCategory());
        // Media items are indexed by slot. The third slot's photo is at index 2, and the reset
        // first slot still has an item at index 0 with a null Uri.
        assertEquals(Uri.fromFile(photo).toString(), stored.getMediaItems().get(2).getUri());
        assertNull(stored.getMediaItems().get(0).getUri());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Saving shows a category info dialog, and its positive button closes the form and opens
        // that category's feed; idle lets the finish and the start run.
        idle();
        assertTrue(manage.isFinishing());
        assertOpensFeed(manage, "carpets-floors", "Carpets & Floors");
    }

    @Test
    public void theCategoryInfoDialogsNegativeButtonClosesTheForm() {
        ManageDetailActivity manage = startCreating();
        fillAndSave(manage, "Freezer", 3, "Spoiled food");

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button only closes the form: no feed is started, and the detail is still
        // saved with the Food category.
        idle();
        assertTrue(manage.isFinishing());
        assertNull(shadowOf(manage).getNextStartedActivity());
        assertEquals("Food", new DisasterDomain(application()).readDisaster(disasterId).getDetails().get(0).getCategory());
    }

    @Test
    public void viewsAndEditsADetailShowingAndKeepingItsPhotos() throws Exception {
        DetailsActivity details = startDetails("Wet carpet");
        // In a fresh store the only detail has id 1.
        String photo = new DetailDomain(application()).readDetail(1).getMediaItems().get(0).getUri();
        row(detailList(details), 0).performClick();
        ViewDetailActivity view = open(details, ViewDetailActivity.class);

        assertEquals("Wet carpet", text(view, R.id.detail_title));
        assertEquals("07/14/2017", text(view, R.id.detail_timestamp));
        assertEquals("Mold", text(view, R.id.detail_category));
        assertEquals("Wet carpet description", text(view, R.id.detail_description));

        click(view, R.id.detail_category);
        assertOpensFeed(view, "mold", "Mold");

        clickMenu(view, R.id.detail_toolbar, R.id.action_edit);
        // Edit finishes the view screen and starts the form in its place.
        assertTrue(view.isFinishing());
        ManageDetailActivity manage = open(view, ManageDetailActivity.class);
        // Slot one loads the stored photo instead of the add-image picture, while slot two has no
        // media item and stays the add-image picture.
        assertNotEquals(R.mipmap.add_image, shadowOf(loadedImage((ImageView) manage.findViewById(R.id.detail_image_one), null)).getCreatedFromResId());
        assertEquals(R.mipmap.add_image, shadowOf(((ImageView) manage.findViewById(R.id.detail_image_two)).getDrawable()).getCreatedFromResId());
        assertEquals("Wet carpet", text(manage, R.id.add_detail_title));
        assertEquals("07/14/2017", text(manage, R.id.button_date));
        assertEquals("Mold", text(manage, R.id.detail_category));
        setText(manage, R.id.add_detail_title, "Soaked carpet");
        click(manage, R.id.add_detail_save);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The info dialog's negative button ends the form, and the test then goes back to the
        // details list to check the renamed row.
        close(manage, details);

        assertEquals(Collections.singletonList("Soaked carpet"), rowTexts(detailList(details), R.id.detail_title));
        Detail stored = new DetailDomain(application()).readDetail(1);
        // Editing only the title leaves the stored photo Uri unchanged.
        assertEquals(photo, stored.getMediaItems().get(0).getUri());
    }

    @Test
    public void theDetailScreenShowsTheStoredPhotosInTheirSlots() throws Exception {
        disasterId = storeDisaster("Spring flood", "Basement under water");
        File photo = photoFile();
        int id = storeDetail("Wet carpet", Uri.fromFile(photo).toString()).getId();

        ViewDetailActivity view = start(ViewDetailActivity.class, ViewDetailActivity.getStartIntent(application(), id));
        assertNotNull(loadedImage((ImageView) view.findViewById(R.id.detail_media_one), null));
        // The second media slot has no item, so its view gets no drawable at all, not even a
        // placeholder.
        assertNull(((ImageView) view.findViewById(R.id.detail_media_two)).getDrawable());
    }

    @Test
    public void aRowsCategoryButtonOpensItsFeed() throws Exception {
        DetailsActivity details = startDetails("Wet carpet");
        row(detailList(details), 0).findViewById(R.id.detail_category).performClick();
        assertOpensFeed(details, "mold", "Mold");
    }

    @Test
    public void deletesTheCheckedDetailsAndAsksWhenNoneIsChecked() throws Exception {
        DetailsActivity details = startDetails("Wet carpet", "Freezer", "Photos");
        // With nothing checked, delete shows a dialog and removes no rows.
        clickMenu(details, R.id.details_toolbar, R.id.action_delete);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, detailList(details).getAdapter().getItemCount());

        ((CheckBox) row(detailList(details), 0).findViewById(R.id.detail_checked)).performClick();
        ((CheckBox) row(detailList(details), 2).findViewById(R.id.detail_checked)).performClick();
        clickMenu(details, R.id.details_toolbar, R.id.action_delete);
        // Rows 0 and 2 are checked, so only the middle detail, Freezer, remains.
        assertEquals(Collections.singletonList("Freezer"), rowTexts(detailList(details), R.id.detail_title));
    }

    /** Native graphics, since the media store decodes the photo with ImageDecoder. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCameraPhotoGoesThroughTheMediaStoreIntoItsSlot() throws Exception {
        // Registers MediaStoreProvider under the media store authority so that the app's media
        // store calls reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ManageDetailActivity manage = startCreating();
        ShadowActivity.IntentForResult camera = pickImage(manage, R.id.detail_image_two, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture intent's output is the Uri that the provider's call returned; that call also
        // recorded the path the camera is to write to.
        assertEquals(MediaStoreProvider.SCANNED, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Writing the photo into scannedFile acts as the camera. The result intent is then null,
        // as a camera given EXTRA_OUTPUT returns no data.
        Files.copy(photoFile().toPath(), MediaStoreProvider.scannedFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(manage).receiveResult(camera.intent, Activity.RESULT_OK, null);

        fillAndSave(manage, "Wet carpet", 1, "Living room");
        Detail stored = new DetailDomain(application()).readDetail(1);
        // The stored Uri is the one insert returns, not the capture Uri. Slot two is media index
        // 1.
        assertEquals(MediaStoreProvider.IMAGE.toString(), stored.getMediaItems().get(1).getUri());
    }

    /** Storage without a pictures folder, which Robolectric's own Environment would create. */
    @Implements(Environment.class)
    public static class MissingPicturesFolder {
        @Implementation
        protected static File getExternalStoragePublicDirectory(String type) {
            // Points at a folder under target that the test never creates, so the pictures folder
            // is missing.
            return new File("target/missing-storage", type);
        }
    }

    @Test
    @Config(shadows = MissingPicturesFolder.class)
    public void theCameraWithoutAPicturesFolderIsNotStartedAndSaysSo() {
        ManageDetailActivity manage = startCreating();
        // No camera intent is started, and the user sees a failure snackbar instead.
        assertNull(pickImage(manage, R.id.detail_image_two, 0));
        assertEquals("Action Failed", snackbar(manage));
    }

    @Test
    public void domainKeysDetailsUpdatesThemInPlaceAndDeletesOnlyTheGivenOnes() {
        disasterId = storeDisaster("Spring flood", "Basement under water");
        DetailDomain domain = new DetailDomain(application());
        Detail first = storeDetail("Wet carpet", null);
        Detail second = storeDetail("Freezer", null);
        // Ids run 1, 2 in creation order.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(first.getId(), second.getId()));

        // The update sets only the id and the title. The checks below read the new title both by
        // id and at the same position in the disaster's detail list.
        Detail update = new Detail();
        update.setId(2);
        update.setTitle("Fridge");
        domain.updateDetail(update);
        assertEquals("Fridge", domain.readDetail(2).getTitle());
        assertEquals("Fridge", new DisasterDomain(application()).readDisaster(disasterId).getDetails().get(1).getTitle());

        // Deleting detail 1 removes it from the store and from the disaster's list, leaving detail
        // 2 alone.
        domain.deleteDetails(Collections.singletonList(domain.readDetail(1)));
        assertNull(domain.readDetail(1));
        assertEquals(Collections.singletonList(domain.readDetail(2)),
                new DisasterDomain(application()).readDisaster(disasterId).getDetails());
        // A deleted id is not reused, so the next detail gets 3.
        assertEquals(3, storeDetail("Photos", null).getId());
    }

    /**
     * Plays the media store: hands out a content Uri for the file the camera is to write, and keeps
     * each inserted image in a file of its own.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Fixed Uris the tests compare against: SCANNED is handed out by call as the capture
         * target, and IMAGE is returned by every insert.
         */
        static final Uri SCANNED = Uri.parse("content://media/external/images/media/6");
        static final Uri IMAGE = Uri.parse("content://media/external/images/media/7");
        /**
         * Static so the test can write the photo to the path the app passed to call. Each call
         * overwrites it.
         */
        static File scannedFile;

        @Override public Bundle call(String method, String path, Bundle extras) {
            // The path argument becomes the file the test later copies the camera photo into.
            scannedFile = new File(path);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, SCANNED);
            return out;
        }

        @Override public boolean onCreate() {
            return true;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return IMAGE;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                // Every open gets a new temporary file, so nothing written through one open can be
                // read through another.
                return ParcelFileDescriptor.open(File.createTempFile("media", ".jpg"), ParcelFileDescriptor.parseMode(mode));
            } catch (IOException e) {
                // Wrapped because openFile may only throw FileNotFoundException.
                throw new java.io.FileNotFoundException(e.getMessage());
            }
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Queries return no cursor.
            return null;
        }

        @Override public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row changed without storing anything.
            return 1;
        }
    }
}

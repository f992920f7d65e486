/*
 * Screen that creates or edits one journal detail: a title, date, category, description and four
 * image slots. The caller passes a mode and id through createManageDetailIntent. onCreate reads
 * them, wires the dialog delegates and slots, and in UPDATE mode fills the fields from the stored
 * Detail. Tapping a slot opens an image source picker. The camera or gallery result comes back
 * with the slot's index as request code, and routeMediaResult loads it into that slot. Save
 * validates the fields, builds a Detail, creates or updates it through IDetailDomain, posts
 * DetailChange, then offers category info or finishes.
 */
package md.apps.nddrjournal.ui.details.manage;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import md.apps.nddrjournal.R;
import md.apps.nddrjournal.data.domain.detail.IDetailDomain;
import md.apps.nddrjournal.data.entities.Detail;
import md.apps.nddrjournal.data.entities.Media;
import md.apps.nddrjournal.data.event.detail.DetailChange;
import md.apps.nddrjournal.ui.dialog.category.Category;
import md.apps.nddrjournal.ui.dialog.category.info.CategoryInfoDelegate;
import md.apps.nddrjournal.ui.dialog.category.picker.CategoryPickerDelegate;
import md.apps.nddrjournal.ui.dialog.date.DatePickerDelegate;
import md.apps.nddrjournal.ui.dialog.date.DateSelectionListener;
import md.apps.nddrjournal.ui.dialog.imageoptions.ImageOption;
import md.apps.nddrjournal.ui.dialog.imageoptions.ImageSourcePicker;
import md.apps.nddrjournal.ui.util.activity.BaseActivity;
import md.apps.nddrjournal.ui.util.formatter.DisasterFormatter;
import md.apps.nddrjournal.ui.util.intent.camera.CameraContentUriStrategy;
import md.apps.nddrjournal.ui.util.intent.factory.IntentFactory;
import md.apps.nddrjournal.ui.util.intent.gallery.GalleryStrategy;
import md.apps.nddrjournal.ui.util.intent.result.SimpleResultCallback;
import md.apps.nddrjournal.ui.util.rss.ManageRssFeedActivity;
import md.apps.nddrjournal.ui.util.safety.SafeAccess;
import md.apps.nddrjournal.ui.util.selection.OnSelectionListener;
import md.apps.nddrjournal.ui.util.text.MMInputUtils;
import md.apps.nddrjournal.ui.util.text.MMTextUtils;

public class ManageDetailActivity extends BaseActivity {

	private static final String BUNDLE_MODE_KEY = "BUNDLE_MODE_KEY";
	private static final String BUNDLE_ID_KEY   = "BUNDLE_ID_KEY";

	/**
	 * The mode travels as a Serializable enum and the id as an int. onCreate accepts the launch
	 * only when both extras are present.
	 */
	public static Intent createManageDetailIntent(@NonNull final Context context,
												  @NonNull final DetailMode mode,
												  final int id) {
		return new Intent(context, ManageDetailActivity.class)
			.putExtra(BUNDLE_MODE_KEY, mode)
			.putExtra(BUNDLE_ID_KEY, id);
	}

	@Inject
	Application  mApplication;
	@Inject
	IDetailDomain mDetailDomain;

	// Views
	@Bind(R.id.add_detail_root)
	ViewGroup mRoot;
	@Bind(R.id.add_detail_toolbar)
	Toolbar   mToolbar;

	@Bind(R.id.add_detail_title)
	EditText mTitleField;
	@Bind(R.id.button_date)
	TextView mDateField;
	@Bind(R.id.detail_category)
	TextView mCategoryField;

	@Bind(R.id.detail_image_one)
	ImageView mImageOne;
	@Bind(R.id.detail_image_two)
	ImageView mImageTwo;
	@Bind(R.id.detail_image_three)
	ImageView mImageThree;
	@Bind(R.id.detail_image_four)
	ImageView mImageFour;

	@Bind(R.id.add_detail_description)
	EditText mDescriptionField;

	// Data
	private Integer mID;
	/**
	 * Set only through dateSelectionListener, which also writes the formatted text to mDateField,
	 * so the field and the value stay in step.
	 */
	private Date mDate;
	/**
	 * Set only through categorySelectionListener. showCategoryInfo later reads its feed and label.
	 */
	private Category mCategory;
	private DetailMode mMode;

	// Dialogs
	private DatePickerDelegate       mDatePickerDelegate;
	private CategoryPickerDelegate   mCategoryPickerDelegate;
	private CategoryInfoDelegate     mCategoryInfoDelegate;
	private ImageSourcePicker mImagePickerDelegate;

	// Intent Strategies
	private IntentFactory        mIntentFactory;
	private CameraContentUriStrategy mCameraStrategy;
	private GalleryStrategy          mGalleryStrategy;

	/**
	 * List order fixes each slot's index, and that index serves as both the activity request code
	 * and the position in the saved media list.
	 */
	private List<ImageItem> mImageItems;

	private final DateSelectionListener dateSelectionListener = new DateSelectionListener() {
		@Override
		public void onDateSelected(final Date date) {
			mDate = date;
			// presentExistingDetail also calls this listener, so an edited entry keeps its stored
			// date unless the user picks another.
			mDateField.setText(DisasterFormatter.formatTime(mDate));
		}
	};

	private final OnSelectionListener<Category> categorySelectionListener = new OnSelectionListener<Category>() {
		@Override
		public void onItemSelection(final Category item) {
			mCategory = item;
			mCategoryField.setText(getString(mCategory.getStringResId()));
		}
	};

	private final DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(final DialogInterface dialog, final int which) {
			showCategoryInfo();
		}
	};

	private final DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(final DialogInterface dialog, final int which) {
			finishEditing();
		}
	};

	/**
	 * The tapped slot's index becomes the request code. indexOf compares view ids, so -1 means the
	 * view is not one of the four slots. A new option listener is installed on every tap,
	 * replacing the last one, so the captured image and requestCode always belong to the most
	 * recently tapped slot.
	 */
	private final OnSelectionListener<ImageItem> imageSelectionListener = new OnSelectionListener<ImageItem>() {
		@Override
		public void onItemSelection(final ImageItem image) {
			if (image != null) {
				final int requestCode = mImageItems.indexOf(image);
				if (requestCode != -1) {
					// Only add the listener when performing action.
					mImagePickerDelegate.setSelectionListener(new OnSelectionListener<ImageOption>() {
						@Override
						public void onItemSelection(final ImageOption option) {
							if (option != null) {
								switch (option) {
									case CAMERA:
										// Get image from Camera
										getImageFromCamera(requestCode);
										break;
									case GALLERY:
										// Get image from Gallery
										getImageFromGallery(requestCode);
										break;
									case DELETE:
										// Clearing the URI makes getMediaUris store a null URI for
										// this slot, and the placeholder image shows again.
										image.setContentUri(null);
										image.getData().setImageResource(R.mipmap.add_image);
										break;
									default:
										// No-op
								}
							}
						}
					});

					mImagePickerDelegate.show();
				}
			}
		}
	};

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_detail);
		ButterKnife.bind(this);

		final Bundle data = getIntent().getExtras();
		// Both extras must be present. If one is missing, finish() only schedules closing; the
		// setup below still runs with mMode left null, so the UPDATE branch is skipped.
		if (data != null && data.containsKey(BUNDLE_ID_KEY) && data.containsKey(BUNDLE_MODE_KEY)) {
			mMode = (DetailMode) data.getSerializable(BUNDLE_MODE_KEY);
			mID = data.getInt(BUNDLE_ID_KEY);
		} else {
			finish();
		}

		mDatePickerDelegate = new DatePickerDelegate(this);
		mDatePickerDelegate.setDateSelectionListener(dateSelectionListener);

		mCategoryPickerDelegate = new CategoryPickerDelegate(this);
		mCategoryPickerDelegate.setSelectionListener(categorySelectionListener);

		mCategoryInfoDelegate = new CategoryInfoDelegate(this);
		mImagePickerDelegate = new ImageSourcePicker(this);

		mIntentFactory = new IntentFactory(this);
		mCameraStrategy = new CameraContentUriStrategy(this);
		mGalleryStrategy = new GalleryStrategy();

		// Slots are added in screen order, giving indexes 0 to 3 for images one to four.
		mImageItems = new ArrayList<>();
		mImageItems.add(new ImageItem(mImageOne));
		mImageItems.add(new ImageItem(mImageTwo));
		mImageItems.add(new ImageItem(mImageThree));
		mImageItems.add(new ImageItem(mImageFour));

		for (final ImageItem element : mImageItems) {
			element.setSelectionListener(imageSelectionListener);
		}

		if (DetailMode.UPDATE == mMode) {
			final Detail existing = mDetailDomain.readDetail(mID);
			presentExistingDetail(existing);
			// Moves the cursor to the end of the filled text so editing continues after the
			// existing words.
			MMInputUtils.setCursorPosition(mTitleField, MMInputUtils.CursorPosition.CURSOR_POSITION_ENDING);
			MMInputUtils.setCursorPosition(mDescriptionField, MMInputUtils.CursorPosition.CURSOR_POSITION_ENDING);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Each delegate and strategy gets its own teardown call once the activity is destroyed.
		mDatePickerDelegate.onDestroy();
		mCategoryPickerDelegate.onDestroy();
		mCategoryInfoDelegate.onDestroy();
		mImagePickerDelegate.onDestroy();

		mIntentFactory.clear();
		mCameraStrategy.onDestroy();
	}

	private void presentExistingDetail(final Detail existing) {
		mTitleField.setText(existing.getTitle());
		dateSelectionListener.onDateSelected(existing.getDate());

		// When no category matches the stored string, the result is null. mCategory and the
		// category field then stay unset, and save is refused until a category is chosen.
		final Category category = Category.valueOf(this, existing.getCategory());
		if (category != null) {
			categorySelectionListener.onItemSelection(category);
		}

		mDescriptionField.setText(existing.getDescription());

		// Media
		presentExistingMedia(existing.getMediaItems());
	}

	/**
	 * Media are mapped to slots by position; any failure, such as more than four items, silently
	 * stops filling slots. A slot with a stored URI loads it as a new pick does; an empty slot keeps
	 * its placeholder.
	 */
	private void presentExistingMedia(final RealmList<Media> mediaItems) {
		try {
			final int size = mediaItems.size();
			for (int i = 0; i < size; i++) {
				// Entry i maps to slot i, because getMediaUris saves one Media per slot, empty
				// ones included. For example, saved URIs [a, b, null, d] reload into slots 0, 1
				// and 3, while slot 2 keeps its placeholder.
				final Uri uri = SafeAccess.toUriOrNull(mediaItems.get(i).getUri());
				if (uri != null) {
					// routeMediaResult also sets the slot's content URI, so saving again without
					// changes keeps the same images.
					routeMediaResult(i, uri);
				}
			}
		} catch (final Exception ignored) {
			// No-op
		}
	}

	private boolean hasRequiredFields() {
		// Save is allowed only when MMTextUtils.isEmpty reports false for the title, date,
		// category and description views together.
		return !MMTextUtils.isEmpty(mTitleField, mDateField, mCategoryField, mDescriptionField);
	}

	private void createOrUpdateEntry() {
		// A fresh Detail is built for both modes; for UPDATE, only the id set below ties it to the
		// stored record.
		final Detail entry = new Detail();
		entry.setTitle(mTitleField.getText().toString());
		entry.setDate(mDate);
		// The category is stored as its displayed label, the same text that Category.valueOf
		// receives when the entry is reloaded.
		entry.setCategory(mCategoryField.getText().toString());
		entry.setDescription(mDescriptionField.getText().toString());
		entry.setMediaItems(getMediaUris());

		if (mMode == DetailMode.CREATE) {
			mDetailDomain.createDetail(mID, entry);
		} else if (mMode == DetailMode.UPDATE) {
			entry.setId(mID);
			mDetailDomain.updateDetail(entry);
		}

		// Posted after the domain call so listeners reread the data once it has been written.
		EventBus.getDefault().post(new DetailChange());
	}

	/**
	 * Starts the intent only when mIntentFactory finds an activity that can handle it. Otherwise
	 * it shows a short snackbar instead of letting startActivity fail.
	 */
	private void safeStartIntent(@NonNull final Intent intent) {
		if (mIntentFactory.canResolveHandler(intent)) {
			startActivity(intent);
		} else {
			Snackbar.make(mRoot, "Action Failed", Snackbar.LENGTH_SHORT).show();
		}
	}

	/**
	 * Closes this screen and opens the RSS feed screen for the chosen category, using the
	 * application context to build the intent. It relies on mCategory being set, which the
	 * required category field implies after a normal selection.
	 */
	private void showCategoryInfo() {
		finish();
		final Intent rssIntent = new Intent(mApplication, ManageRssFeedActivity.class);
		rssIntent.putExtra(ManageRssFeedActivity.EXTRA_FEED, mCategory.getFeed());
		rssIntent.putExtra(ManageRssFeedActivity.EXTRA_TITLE, getString(mCategory.getStringResId()));
		startActivity(rssIntent);
	}

	private void finishEditing() {
		finish();
	}

	@OnClick(R.id.add_detail_date)
	public void openDatePicker() {
		mDatePickerDelegate.show();
	}

	@OnClick(R.id.add_detail_category)
	public void openCategoryPicker() {
		mCategoryPickerDelegate.show();
	}

	@OnClick(R.id.add_detail_save)
	public void onSaveClicked() {
		// On success the entry is written first, then the info dialog opens: positive opens the
		// category feed, negative just finishes.
		if (hasRequiredFields()) {
			createOrUpdateEntry();
			mCategoryInfoDelegate.show(positiveListener, negativeListener);
		} else {
			Snackbar.make(mRoot, "All fields must be filled", Snackbar.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Delegate both strategies. Only one of them will be enabled.
		mCameraStrategy.onActivityResult(requestCode, resultCode, data, new SimpleResultCallback<Uri>() {
			@Override
			public void onResultSuccess(final Uri result) {
				routeMediaResult(requestCode, result);
			}
		});

		mGalleryStrategy.onActivityResult(requestCode, resultCode, data, new SimpleResultCallback<Uri>() {
			@Override
			public void onResultSuccess(final Uri result) {
				routeMediaResult(requestCode, result);
			}
		});
	}

	/**
	 * get throws for a request code outside 0 to 3, and the catch turns that into a no-op, as it
	 * does for any loading error. A valid result stores the URI and has Picasso load a square
	 * image sized by R.dimen.image_size into the slot's view.
	 */
	private void routeMediaResult(final int requestCode, final Uri uri) {
		try {
			final ImageItem item = mImageItems.get(requestCode);
			item.setContentUri(uri);

			Picasso.with(this)
				.load(uri)
				.resizeDimen(R.dimen.image_size, R.dimen.image_size)
				.into(item.getData());
		} catch (final Exception ignored) {
			// No - op
		}
	}

	private void getImageFromCamera(final int requestCode) {
		// The gallery strategy is disabled first so that only the camera strategy handles the
		// coming result.
		mGalleryStrategy.setEnabled(false);
		mCameraStrategy.setEnabled(true);
		mCameraStrategy.setRequestCode(requestCode);

		final Intent imageCapture = mCameraStrategy.captureImage();
		// A null capture intent means the camera launch could not be prepared, so the user sees a
		// snackbar and nothing starts.
		if (imageCapture == null) {
			Snackbar.make(mRoot, "Action Failed", Snackbar.LENGTH_SHORT).show();
			return;
		}

		/**
		 * Even though we will assign the correct image to
		 * the correct view, we need to know the request code
		 * to do so.
		 */
		startActivityForResult(imageCapture, requestCode);
	}

	private void getImageFromGallery(final int requestCode) {
		// Mirror of getImageFromCamera: the camera strategy is disabled so that only the gallery
		// strategy handles the result.
		mCameraStrategy.setEnabled(false);
		mGalleryStrategy.setEnabled(true);
		mGalleryStrategy.setRequestCode(requestCode);

		final Intent fetchImageIntent = mGalleryStrategy.createFetchImageIntent();
		startActivityForResult(fetchImageIntent, requestCode);
	}

	@NonNull
	private RealmList<Media> getMediaUris() {
		// One Media per slot, in slot order, with a null URI for empty slots. For example, images
		// only in slots 0 and 2 give [uri0, null, uri2, null], which keeps positions stable for
		// presentExistingMedia.
		final RealmList<Media> mediaUris = new RealmList<>();
		for (final ImageItem element : mImageItems) {
			final Media media = new Media();
			media.setUri(SafeAccess.toStringOrNull(element.getContentUri()));
			mediaUris.add(media);
		}

		return mediaUris;
	}
}

/*
 * Shows one stored detail entry read-only and offers two ways to leave it. getStartIntent puts the
 * detail id in the intent. onCreate binds the views, reads that id back, loads the Detail from the
 * injected domain and fills in the title, formatted date, category, description and up to four
 * images; if no id was supplied it finishes instead. The toolbar menu hands the current detail to
 * ManageDetailActivity in update mode and closes this screen, while tapping the category button
 * opens the RSS feed for that category. mIntentFactory is created in onCreate and cleared in
 * onDestroy.
 */
package md.apps.nddrjournal.ui.details.detail;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.AbstractList;

import javax.inject.Inject;

import md.apps.nddrjournal.R;
import md.apps.nddrjournal.data.domain.detail.IDetailDomain;
import md.apps.nddrjournal.data.entities.Detail;
import md.apps.nddrjournal.data.entities.Media;
import md.apps.nddrjournal.ui.details.manage.DetailMode;
import md.apps.nddrjournal.ui.details.manage.ManageDetailActivity;
import md.apps.nddrjournal.ui.dialog.category.Category;
import md.apps.nddrjournal.ui.util.activity.BaseActivity;
import md.apps.nddrjournal.ui.util.formatter.DisasterFormatter;
import md.apps.nddrjournal.ui.util.intent.factory.IntentFactory;
import md.apps.nddrjournal.ui.util.rss.ManageRssFeedActivity;
import md.apps.nddrjournal.ui.util.safety.SafeAccess;

public class ViewDetailActivity extends BaseActivity {

    /**
     * Key for the detail id extra; getStartIntent writes it and onCreate reads it, so both sides
     * must use this constant.
     */
    private static final String DETAIL_BUNDLE_KEY = "DETAIL_BUNDLE_KEY";

    @Bind(R.id.detail_root)
    ViewGroup mRoot;

    @Bind(R.id.detail_toolbar)
    Toolbar mToolbar;

    @Bind(R.id.detail_title)
    TextView mTitle;

    @Bind(R.id.detail_timestamp)
    TextView mTimestamp;

    @Bind(R.id.detail_category)
    Button mCategory;

    @Bind(R.id.detail_description)
    TextView mDescription;

    @Bind(R.id.detail_media_one)
    ImageView mMediaOne;

    @Bind(R.id.detail_media_two)
    ImageView mMediaTwo;

    @Bind(R.id.detail_media_three)
    ImageView mMediaThree;

    @Bind(R.id.detail_media_four)
    ImageView mMediaFour;

    private IntentFactory mIntentFactory;

    /**
     * Dependency injected data object domain
     */
    @Inject
    IDetailDomain mDetailDomain;

    @Inject
    Application mApplication;

    /**
     * Stays null when no id was given or when readDetail returns null, and both listeners check it
     * before use.
     */
    @Nullable
    Detail mDetail;

    /**
     * The id is stored as an int extra, and onCreate treats its absence, not any particular value,
     * as the signal to close.
     */
    public static Intent getStartIntent(@NonNull Context context, int detailId) {
        return new Intent(context, ViewDetailActivity.class).putExtra(DETAIL_BUNDLE_KEY, detailId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        mIntentFactory = new IntentFactory(this);

        Bundle extras = getIntent().getExtras();
        // Boxed so that null can mean no id in the extras; with a primitive, getInt's default of 0
        // could not be told apart from a real id of 0.
        Integer detailId = null;
        if (extras != null && extras.containsKey(DETAIL_BUNDLE_KEY)) {
            detailId = extras.getInt(DETAIL_BUNDLE_KEY);
        }

        if (detailId != null) {
            mDetail = mDetailDomain.readDetail(detailId);
            presentDetail(mDetail);
        } else {
            // finish does not return from onCreate, so the listeners below are still attached;
            // they do nothing while mDetail is null.
            finish();
        }
        mToolbar.setOnMenuItemClickListener(editClickListener);
        mCategory.setOnClickListener(categorySelectionListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIntentFactory.clear();
    }

    /**
     * If the detail is null, the views keep whatever the layout put in them.
     */
    private void presentDetail(@Nullable Detail detail) {
        if (detail != null) {
            mTitle.setText(detail.getTitle());
            mTimestamp.setText(DisasterFormatter.formatTime(detail.getDate()));
            mCategory.setText(detail.getCategory());
            mDescription.setText(detail.getDescription());
            presentMediaItems(detail.getMediaItems());
        }
    }

    /**
     * Images fill the four views in order until an out-of-range get throws and the catch stops the
     * sequence. For example, a list of two items loads views one and two and leaves three and four
     * as they were. A null list throws on the first get and loads nothing.
     */
    private void presentMediaItems(@Nullable AbstractList<Media> mediaItems) {
        try {
            loadImage(mMediaOne, mediaItems.get(0));
            loadImage(mMediaTwo, mediaItems.get(1));
            loadImage(mMediaThree, mediaItems.get(2));
            loadImage(mMediaFour, mediaItems.get(3));
        } catch (Exception e) {
            //missing or fewer media items, handled.
        }
    }

    @Nullable
    private Uri unpackMediaItem(@Nullable Media item) {
        // A null item, or a string that SafeAccess cannot turn into a Uri, gives null here.
        return item != null ? SafeAccess.toUriOrNull(item.getUri()) : null;
    }

    /**
     * Picasso loads asynchronously, so this returns before the image appears; the image is scaled
     * to image_size on both sides.
     */
    private void loadImage(ImageView target, Media source) {
        Picasso.with(this).load(unpackMediaItem(source))
                .resizeDimen(R.dimen.image_size, R.dimen.image_size)
                .into(target);
    }

    private void safeStartIntent(@NonNull Intent intent) {
        if (mIntentFactory.canResolveHandler(intent)) {
            startActivity(intent);
        } else {
            Snackbar.make(mRoot, "Action Failed", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Launch the {@link ManageDetailActivity}.
     *
     * @param detail the {@link Detail} to be edited; nothing happens if null.
     */
    private void editDetail(@Nullable Detail detail) {
        // Launching the editor and then calling finish removes this screen from the back stack, so
        // going back from the editor does not return here.
        if (detail != null) {
            startActivity(ManageDetailActivity
                    .createManageDetailIntent(mApplication, DetailMode.UPDATE, detail.getId()));
            finish();
        }
    }

    private void showCategoryInfo() {
        if (mDetail != null) {
            // Maps the stored category text to a Category using this context; when valueOf returns
            // null, nothing opens.
            Category category = Category.valueOf(this, mDetail.getCategory());
            if (category != null) {
                Intent i = new Intent(mApplication, ManageRssFeedActivity.class);
                i.putExtra(ManageRssFeedActivity.EXTRA_FEED, category.getFeed());
                // The title is resolved to a string here, so the extra carries text rather than a
                // resource id.
                i.putExtra(ManageRssFeedActivity.EXTRA_TITLE, getString(category.getStringResId()));
                startActivity(i);
            }
        }
    }

    /**
     * {@link android.view.View.OnClickListener} which shows the RSS feed of the current
     * {@link Detail}'s category.
     */
    private final View.OnClickListener categorySelectionListener = new View
            .OnClickListener() {
        @Override
        public void onClick(View v) {
            showCategoryInfo();
        }
    };

    /**
     * {@link android.support.v7.widget.Toolbar.OnMenuItemClickListener} which launches the {@link
     * ManageDetailActivity} to edit the current {@link Detail}.
     */
    private final Toolbar.OnMenuItemClickListener editClickListener = new Toolbar
            .OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Returning false reports the menu click as not consumed; editDetail itself ignores a
            // null mDetail.
            editDetail(mDetail);
            return false;
        }
    };
}

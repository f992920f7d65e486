/*
 * Shows one disaster's title, description and detail list, and lets the user edit the disaster,
 * add or open a detail, and export or delete the selected details. The disaster id comes in as an
 * intent extra set by getStartIntent, and it gates every action that needs it. onCreate binds
 * views, wires the adapter, toolbars and listeners, then loads the disaster through the disaster
 * domain. It fills the toolbar and the list, or shows an error snackbar whose action goes back.
 * DetailChange and DisasterChange events repeat that load. An ExportEvent either opens a share
 * chooser for the exported file or reports the failure.
 */
package md.apps.nddrjournal.ui.details.master;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import md.apps.nddrjournal.R;
import md.apps.nddrjournal.data.domain.detail.IDetailDomain;
import md.apps.nddrjournal.data.domain.disaster.IDisasterDomain;
import md.apps.nddrjournal.data.entities.Detail;
import md.apps.nddrjournal.data.entities.Disaster;
import md.apps.nddrjournal.data.event.ExportEvent;
import md.apps.nddrjournal.data.event.detail.DetailChange;
import md.apps.nddrjournal.data.event.detail.DetailChangeListener;
import md.apps.nddrjournal.data.event.disaster.DisasterChange;
import md.apps.nddrjournal.data.service.export.IExportService;
import md.apps.nddrjournal.ui.details.detail.ViewDetailActivity;
import md.apps.nddrjournal.ui.details.manage.DetailMode;
import md.apps.nddrjournal.ui.details.manage.ManageDetailActivity;
import md.apps.nddrjournal.ui.details.master.adapter.DetailsAdapter;
import md.apps.nddrjournal.ui.dialog.category.Category;
import md.apps.nddrjournal.ui.dialog.option.DisasterOption;
import md.apps.nddrjournal.ui.dialog.option.OptionPickerDelegate;
import md.apps.nddrjournal.ui.disasters.manage.ManageDisasterActivity;
import md.apps.nddrjournal.ui.util.activity.BaseActivity;
import md.apps.nddrjournal.ui.util.adapter.DividerItemDecoration;
import md.apps.nddrjournal.ui.util.intent.factory.IntentFactory;
import md.apps.nddrjournal.ui.util.rss.ManageRssFeedActivity;
import md.apps.nddrjournal.ui.util.selection.OnSelectionListener;

public class DetailsActivity extends BaseActivity implements DetailChangeListener {

    // region Constants

    private static final String DISASTER_BUNDLE_KEY = "BUNDLE_DISASTER_KEY";
    /**
     * Fallback for getInt when the extra is present but not an int. disasterIdValid() treats it as
     * no id, so a disaster whose real id is -1 could not be opened.
     */
    private static final int NO_KEY_FOUND = -1;

    // endregion

    // region Injections

    @Bind(R.id.details_root) ViewGroup mRoot;
    /**
     * Package-private so the view binder can assign them. They are usable only after
     * ButterKnife.bind in onCreate.
     */
    @Bind(R.id.details_disaster_toolbar) Toolbar mDisasterToolbar;
    @Bind(R.id.details_disaster_description) TextView mDisasterDescription;
    @Bind(R.id.details_toolbar) Toolbar mDetailsToolbar;
    @Bind(R.id.details_recycler) RecyclerView mDetailsRecycler;
    @Bind(R.id.details_fab) FloatingActionButton mDetailsFab;

    /**
     * Set by the inject adapter's injectMembers. mApplication is used as the context for intents
     * started from here.
     */
    @Inject Application mApplication;
    @Inject IDisasterDomain mDisasterDomain;
    @Inject IDetailDomain mDetailDomain;
    @Inject IExportService mExportService;

    // endregion

    // region Members

    @Nullable private Integer mDisasterId;
    /**
     * Created in onCreate and cleared in onDestroy, so it is only usable between the two.
     */
    private IntentFactory mIntentFactory;
    private DetailsAdapter mDetailsAdapter;
    private OptionPickerDelegate mOptionPickerDelegate;

    // endregion

    // region Listeners

    private Toolbar.OnMenuItemClickListener disasterMenuSelectionListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            switch (item.getItemId()) {
                case R.id.action_edit:
                    editDisaster();
                    break;
            }

            // Returning false reports the click as not consumed.
            return false;
        }
    };

    private Toolbar.OnMenuItemClickListener detailMenuSelectionListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            switch (item.getItemId()) {
                case R.id.action_export:
                    // Export and delete run only when at least one detail is selected. Otherwise
                    // emptyCheck shows a prompt dialog instead.
                    if(emptyCheck()) {
                        exportDetails();
                    }
                    break;
                case R.id.action_delete:
                    if(emptyCheck()) {
                        deleteDetails();
                    }
                    break;
            }

            return false;
        }
    };

    private final OnSelectionListener<DisasterOption> optionSelectionListener = new OnSelectionListener<DisasterOption>() {
        @Override
        public void onItemSelection(DisasterOption item) {
            if(item != null) {
                // The option's URL is opened only if some activity can handle it; see
                // safeStartIntent.
                Intent disasterLinkIntent = mIntentFactory.openWebsite(item.getUrl());
                safeStartIntent(disasterLinkIntent);
            }
        }
    };

    private final OnSelectionListener<Detail> detailSelectionListener = new OnSelectionListener<Detail>() {
        @Override
        public void onItemSelection(Detail item) {
            // Opens the detail screen keyed by the selected detail's id.
            startActivity(ViewDetailActivity.getStartIntent(mApplication, item.getId()));
        }
    };

    private final OnSelectionListener<Category> categorySelectionListener = new OnSelectionListener<Category>() {
        @Override
        public void onItemSelection(Category item) {
            if(item != null) {
                Intent manageRssFeedIntent = new Intent(mApplication, ManageRssFeedActivity.class);
                manageRssFeedIntent.putExtra(ManageRssFeedActivity.EXTRA_FEED, item.getFeed());
                // Passes the category's feed and its resolved title string to the feed screen.
                manageRssFeedIntent.putExtra(ManageRssFeedActivity.EXTRA_TITLE, getString(item.getStringResId()));
                startActivity(manageRssFeedIntent);
            }
        }
    };

    private final View.OnClickListener addDetailClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // A new detail needs a disaster to belong to, so creation is blocked without a valid
            // id.
            if (disasterIdValid()) {
                startActivity(ManageDetailActivity.createManageDetailIntent(mApplication, DetailMode.CREATE, mDisasterId));
            } else {
                showDisasterLoadingError();
            }

        }

    };

    // endregion

    // region Lifecycle

    public static Intent getStartIntent(@NonNull Context context, int disasterId) {
        // The id is stored under the key that onCreate reads back. For example,
        // getStartIntent(ctx, 7) leads to mDisasterId == 7.
        return new Intent(context, DetailsActivity.class).putExtra(DISASTER_BUNDLE_KEY, disasterId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Must run before the view fields below are touched, or they are still null.
        ButterKnife.bind(this);

        mDetailsToolbar.setTitleTextColor(Color.WHITE);
        mDetailsToolbar.setOnMenuItemClickListener(detailMenuSelectionListener);
        mDetailsFab.setOnClickListener(addDetailClickListener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        mDetailsRecycler.setLayoutManager(linearLayoutManager);
        mDetailsRecycler.addItemDecoration(dividerItemDecoration);
        mDetailsAdapter = new DetailsAdapter();
        mDetailsAdapter.setDetailSelectionListener(detailSelectionListener);
        mDetailsAdapter.setCategorySelectionListener(categorySelectionListener);
        mDetailsRecycler.setAdapter(mDetailsAdapter);

        mIntentFactory = new IntentFactory(this);
        mOptionPickerDelegate = new OptionPickerDelegate(this);
        mOptionPickerDelegate.setSelectionListener(optionSelectionListener);

        // Retrieve bundled disaster id
        Bundle extras = getIntent().getExtras();
        // If the key is missing, mDisasterId stays null. disasterIdValid() then fails and the load
        // shows the error snackbar.
        if(extras != null && extras.containsKey(DISASTER_BUNDLE_KEY)) {
            mDisasterId = extras.getInt(DISASTER_BUNDLE_KEY, NO_KEY_FOUND);
        }

        // The first load runs before the event registration below. Events posted earlier than that
        // are not received.
        fetchAndPresentDetails();

        // Registered until onDestroy, so changes made in the screens opened from here arrive
        // while this one is paused behind them, and each handler reloads the disaster.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so an empty list opens the option picker. That happens for a
        // disaster with no details or after a failed load, which leaves the adapter empty.
        if(mDetailsAdapter.getItemCount() == 0) {
            mOptionPickerDelegate.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so this activity stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        mIntentFactory.clear();
        mOptionPickerDelegate.onDestroy();
    }

    //endregion

    // region Data handling
    private boolean disasterIdValid() {
        // The null check must come first, because comparing the Integer to the int constant
        // unboxes it.
        return mDisasterId != null && mDisasterId != NO_KEY_FOUND;
    }
    private void fetchAndPresentDetails() {
        if (disasterIdValid()) {
            // readDisaster can yield null, and presentDisaster handles that with the error
            // snackbar.
            Disaster currentDisaster = mDisasterDomain.readDisaster(mDisasterId);
            presentDisaster(currentDisaster);
        } else {
            showDisasterLoadingError();
        }
    }
    private void presentDisaster(@Nullable Disaster disaster) {
        if(disaster == null) showDisasterLoadingError();
        else {
            displayDisasterDetails(disaster);
            displayDisasterInfo(disaster);
        }
    }

    // endregion

    // region UI Management

    private void displayDisasterDetails(@NonNull Disaster disaster) {
        // Replaces the adapter's list with the disaster's current details on every load.
        mDetailsAdapter.setDetails(disaster.getDetails());
    }

    private void displayDisasterInfo(@NonNull Disaster disaster) {
        mDisasterToolbar.setTitleTextColor(Color.WHITE);
        mDisasterToolbar.setTitle(disaster.getTitle());
        // The edit menu handler is attached only after a disaster has loaded successfully.
        mDisasterToolbar.setOnMenuItemClickListener(disasterMenuSelectionListener);
        mDisasterDescription.setText(disaster.getDescription());
    }

    private void showDisasterLoadingError() {
        // The action button leaves the screen, since it cannot work without a disaster.
        Snackbar.make(mRoot, R.string.details_error, Snackbar.LENGTH_LONG)
                .setAction(R.string.details_error_action, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }).show();
    }

    // endregion

    // region Util

    private void editDisaster() {
        if (disasterIdValid()) {
            startActivity(ManageDisasterActivity.getStartIntent(mApplication, mDisasterId));
        } else {
            showDisasterLoadingError();
        }
    }
    private void exportDetails() {
        // Nothing is returned here. Sharing happens in the ExportEvent handler below.
        List<Detail> selectedDetails = mDetailsAdapter.getSelected();
        mExportService.exportDetails(selectedDetails);
    }
    private void deleteDetails() {
        mDetailDomain.deleteDetails(mDetailsAdapter.getSelected());
        // Reloads from the domain so the list no longer shows the deleted details.
        fetchAndPresentDetails();
    }
    private void safeStartIntent(@NonNull Intent intent) {
        // startActivity throws ActivityNotFoundException when no handler exists, so resolution is
        // checked first.
        if (mIntentFactory.canResolveHandler(intent)) {
            startActivity(intent);
        } else {
            // no activity can handle the intent
            Snackbar.make(mRoot, "Action Failed", Snackbar.LENGTH_SHORT).show();
        }
    }

    // endregion Util

    // region Event handling

    @Override
    public void onEventMainThread(DetailChange event) {
        // Any detail change reloads the whole disaster, not just the changed entry.
        fetchAndPresentDetails();
    }
    @Keep
    public void onEventMainThread(DisasterChange event) {
        fetchAndPresentDetails();
    }
    public void onEventMainThread(ExportEvent event) {

        // A null URI means the export produced no file. Otherwise the file is offered through a
        // CSV-typed send chooser.
        if (event.fileUri != null) {
            Intent intentShareFile = new Intent(Intent.ACTION_SEND);
            intentShareFile.putExtra(Intent.EXTRA_STREAM, event.fileUri);
            intentShareFile.setType("text/comma-separated-values");
            startActivity(Intent.createChooser(intentShareFile, "Share File"));
        } else {
            Snackbar.make(mRoot, "Failed to create file", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true when one or more details are selected. For none, it shows a dismissable prompt
     * dialog and returns false.
     */
    private boolean emptyCheck() {
        boolean ok = true;
        if (mDetailsAdapter.getSelected().size() == 0) {

            new MaterialDialog.Builder(this)
                    .title("Please select an item.")
                    .autoDismiss(true)
                    .positiveColorRes(R.color.disaster_green)
                    .positiveText("Ok")
                    .show();
            ok = false;
        }
        return ok;
    }

    // endregion
}

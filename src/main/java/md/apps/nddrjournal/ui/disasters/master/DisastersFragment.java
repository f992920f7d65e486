/*
 * Shows every disaster read from IDisasterDomain in a checkable list, and lets the user open one,
 * add one, or export or delete the checked ones. onCreateView builds the RecyclerView and a fresh
 * DisasterAdapter, and the menu handlers read that adapter's checked items and pass them to
 * IExportService or IDisasterDomain. The fragment stays registered on the default EventBus from
 * onCreate until onDestroy, and it reloads the list on each DisasterChange event.
 */
package md.apps.nddrjournal.ui.disasters.master;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import md.apps.nddrjournal.R;
import md.apps.nddrjournal.data.domain.disaster.IDisasterDomain;
import md.apps.nddrjournal.data.entities.Disaster;
import md.apps.nddrjournal.data.event.disaster.DisasterChange;
import md.apps.nddrjournal.data.event.disaster.DisasterChangeListener;
import md.apps.nddrjournal.data.service.export.IExportService;
import md.apps.nddrjournal.ui.details.master.DetailsActivity;
import md.apps.nddrjournal.ui.disasters.manage.ManageDisasterActivity;
import md.apps.nddrjournal.ui.disasters.master.adapter.DisasterAdapter;
import md.apps.nddrjournal.ui.drawer.NavigationItem;
import md.apps.nddrjournal.ui.util.adapter.DividerItemDecoration;
import md.apps.nddrjournal.ui.util.fragment.NavigationFragment;
import md.apps.nddrjournal.ui.util.selection.OnSelectionListener;

public class DisastersFragment extends NavigationFragment implements DisasterChangeListener {

    @Bind(R.id.disaster_recycler) RecyclerView mDisasterRecycler;
    @Bind(R.id.disaster_fab) FloatingActionButton mDisasterFab;

    /**
     * These are filled by DisastersFragment$$InjectAdapter, and onCreateView reads
     * mDisasterDomain, so injection must happen before the view is created.
     */
    @Inject Application mApplication;
    @Inject IDisasterDomain mDisasterDomain;
    @Inject IExportService mExportService;

    /**
     * A new adapter is made in every onCreateView, so check marks do not survive the view being
     * rebuilt.
     */
    private DisasterAdapter mDisasterAdapter;

    public static DisastersFragment newInstance() {
        return new DisastersFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Nullable @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_disasters, container, false);
        ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getActivity(),
                LinearLayoutManager.VERTICAL
        );
        mDisasterAdapter = new DisasterAdapter();
        mDisasterRecycler.setLayoutManager(linearLayoutManager);
        mDisasterRecycler.addItemDecoration(dividerItemDecoration);
        mDisasterRecycler.setAdapter(mDisasterAdapter);

        mDisasterAdapter.setSelectionListener(disasterSelectionListener);
        mDisasterAdapter.setDisasters(mDisasterDomain.readDisasters());

        mDisasterFab.setOnClickListener(addDisasterClickListener);

        presentDisasters();

        return view;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override public int getTitleResource() {
        return NavigationItem.DISASTER.getTitleResourceId();
    }

    @Override public int getMenuResource() {
        return R.menu.menu_aggregate_operations;
    }

    /**
     * Export and delete run only when at least one row is checked; every item, handled or not, is
     * still passed to super, and its result is returned.
     */
    @Override public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_export:
                if (emptyCheck()) {
                    exportDisasters();
                }
                break;
            case R.id.action_delete:
                if (emptyCheck()) {
                    deleteDisasters();
                }
                break;
        }
        return super.onMenuItemClick(menuItem);
    }

    /**
     * Each call builds new facades, which start unchecked, so any reload clears all check marks.
     */
    private void presentDisasters() {
        mDisasterAdapter.setDisasters(mDisasterDomain.readDisasters());
    }

    /**
     * The selection is left as it was after an export, unlike after a delete.
     */
    private void exportDisasters() {
        List<Disaster> selected = mDisasterAdapter.getSelected();
        mExportService.exportDisasters(selected);
    }

    private void deleteDisasters() {
        // Reading the list again after deleting removes the deleted rows and resets the remaining
        // ones to unchecked.
        mDisasterDomain.deleteDisasters(mDisasterAdapter.getSelected());
        mDisasterAdapter.setDisasters(mDisasterDomain.readDisasters());
    }

    /**
     * With zero checked rows it shows a dismissible dialog and returns false; with, say, two
     * checked rows it returns true and shows nothing.
     */
    private boolean emptyCheck() {
        boolean valid = true;

        if (mDisasterAdapter.getSelected().size() == 0) {
            new MaterialDialog.Builder(getActivity())
                    .title("Please select an item.")
                    .autoDismiss(true)
                    .positiveColorRes(R.color.disaster_green)
                    .positiveText("Ok")
                    .show();
            valid = false;
        }

        return valid;
    }

    /**
     * EventBus calls this on the main thread, where RecyclerView changes must be made.
     */
    @Override
    public void onEventMainThread(DisasterChange event) {
        presentDisasters();
    }

    /**
     * Runs when a row is tapped outside its checkbox, and opens the details screen for that
     * disaster's id.
     */
    private final OnSelectionListener<Disaster> disasterSelectionListener = new OnSelectionListener<Disaster>() {
        @Override public void onItemSelection(Disaster item) {
            startActivity(DetailsActivity.getStartIntent(mApplication, item.getId()));
        }
    };

    /**
     * The floating button opens ManageDisasterActivity with no disaster id, unlike the details
     * intent, which carries one.
     */
    private final View.OnClickListener addDisasterClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            startActivity(ManageDisasterActivity.getStartIntent(mApplication));
        }
    };

}

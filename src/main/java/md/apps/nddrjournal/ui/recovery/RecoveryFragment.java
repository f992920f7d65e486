/*
 * Screen that lists recovery topics in a vertical list with dividers. Application is injected from
 * outside, and the recycler is bound in onCreateView. Choosing a topic opens ManageRssFeedActivity
 * with that topic's feed id and its translated title. The screen title is the drawer's RECOVERY
 * label.
 */
package md.apps.nddrjournal.ui.recovery;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import javax.inject.Inject;

import md.apps.nddrjournal.R;
import md.apps.nddrjournal.ui.drawer.NavigationItem;
import md.apps.nddrjournal.ui.recovery.adapter.RecoveryAdapter;
import md.apps.nddrjournal.ui.util.adapter.DividerItemDecoration;
import md.apps.nddrjournal.ui.util.fragment.NavigationFragment;
import md.apps.nddrjournal.ui.util.intent.factory.IntentFactory;
import md.apps.nddrjournal.ui.util.rss.ManageRssFeedActivity;
import md.apps.nddrjournal.ui.util.selection.OnSelectionListener;

public class RecoveryFragment extends NavigationFragment {

    @Inject Application mApplication;

    @Bind(R.id.recovery_recycler) RecyclerView mRecoveryRecycler;
    private RecoveryAdapter mRecoveryAdapter;
    private IntentFactory mIntentFactory;

    /**
     * Takes no arguments bundle, so nothing survives in arguments across recreation.
     */
    public static RecoveryFragment newInstance() {
        return new RecoveryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recovery, container, false);
        // Must run before the recycler is used below; otherwise mRecoveryRecycler is still null.
        ButterKnife.bind(this, view);

        mIntentFactory = new IntentFactory(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecoveryAdapter = new RecoveryAdapter();
        // The listener field is set when the fragment is constructed, so it is already non-null
        // here.
        mRecoveryAdapter.setSelectionListener(recoverySelectionListener);
        mRecoveryRecycler.setLayoutManager(layoutManager);
        mRecoveryRecycler.setAdapter(mRecoveryAdapter);
        mRecoveryRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        return view;
    }

    @Override
    public int getTitleResource() {
        // Reusing the drawer's resource keeps the screen title the same as the drawer label.
        return NavigationItem.RECOVERY.getTitleResourceId();
    }

    private final OnSelectionListener<RecoveryInfo> recoverySelectionListener = new OnSelectionListener<RecoveryInfo>() {
        // Uses the injected Application as the Context, so injection must happen before any
        // selection.
        @Override public void onItemSelection(RecoveryInfo item) {
            // The feed id is the RecoveryInfo string, e.g. "mold".
            Intent intent = new Intent(mApplication, ManageRssFeedActivity.class);
            intent.putExtra(ManageRssFeedActivity.EXTRA_FEED, item.getFeed());
            // The title is passed as resolved text rather than as a resource id.
            intent.putExtra(ManageRssFeedActivity.EXTRA_TITLE, getString(item.getStringResId()));
            startActivity(intent);
        }
    };

    /**
     * Starts the intent only when some activity can handle it; otherwise it shows a short "Action
     * Failed" snackbar anchored to the list.
     */
    private void safeStartIntent(@NonNull Intent intent) {
        if (mIntentFactory.canResolveHandler(intent)) {
            startActivity(intent);
        } else {
            Snackbar.make(mRecoveryRecycler, "Action Failed", Snackbar.LENGTH_SHORT).show();
        }
    }
}

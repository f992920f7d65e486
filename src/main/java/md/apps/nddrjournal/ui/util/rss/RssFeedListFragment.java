/*
 * Shows the items of one RSS feed in a list and opens an item's link when it is selected.
 * onCreateView binds the views, reads the feed from the ARG_FEED argument and asks the
 * application's DisasterApi for its items; RssFeedCallback then fills the recycler or shows the
 * no-links or error text. The adapter field marks a finished load, which onResume checks before
 * fetching again.
 */
package md.apps.nddrjournal.ui.util.rss;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import md.apps.nddrjournal.DisasterApplication;
import md.apps.nddrjournal.R;
import md.apps.nddrjournal.data.domain.link.DisasterApi;
import md.apps.nddrjournal.data.domain.link.RssItemList;
import md.apps.nddrjournal.data.domain.link.RssItemModel;
import md.apps.nddrjournal.ui.drawer.NavigationItem;
import md.apps.nddrjournal.ui.util.adapter.DividerItemDecoration;
import md.apps.nddrjournal.ui.util.fragment.NavigationFragment;
import md.apps.nddrjournal.ui.util.intent.factory.IntentFactory;
import md.apps.nddrjournal.ui.util.rss.adapter.RssFeedListAdapter;
import md.apps.nddrjournal.ui.util.selection.OnSelectionListener;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RssFeedListFragment extends NavigationFragment {

    public static final String ARG_FEED = "feed";
    /**
     * Created in onCreateView; the selection listener and safeStartIntent both depend on it, so
     * they assume a view has been created.
     */
    protected IntentFactory mIntentFactory;
    @Bind(R.id.progress_bar)
    protected ProgressBar mProgressBar;
    @Bind(R.id.resources_recycler)
    RecyclerView mResourcesRecycler;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    /**
     * Null until a fetch returns at least one item; onResume treats a non-null adapter as already
     * loaded.
     */
    private RssFeedListAdapter mResourcesAdapter;
    /**
     * Null when the fragment has no arguments, as with newInstance, and then passed to the API as
     * is.
     */
    private String feed;
    private final OnSelectionListener<RssItemModel> resourceSelectionListener = new OnSelectionListener<RssItemModel>() {
        @Override
        public void onItemSelection(RssItemModel item) {
            // A null selection is ignored rather than building an intent from it.
            if (item != null) {
                safeStartIntent(mIntentFactory.openWebsite(item.getLink()));
            }
        }
    };

    public static RssFeedListFragment newInstance() {
        return new RssFeedListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resources, container, false);
        ButterKnife.bind(this, view);
        mResourcesRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mIntentFactory = new IntentFactory(getActivity());
        if (getArguments() != null) {
            feed = getArguments().getString(ARG_FEED);
        }
        // Each new view starts a fetch, so a recreated view reloads its list.
        getRssLinks(feed);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The empty text is hidden on each resume; if no list has loaded yet a fetch starts again,
        // otherwise only the progress bar is hidden.
        tvEmptyText.setVisibility(View.GONE);
        if (mResourcesAdapter != null) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            getRssLinks(feed);
        }
    }

    protected void getRssLinks(String feed) {
        // The bar stays visible until the callback hides it on success, empty data or failure,
        // since the request completes asynchronously.
        mProgressBar.setVisibility(View.VISIBLE);
        DisasterApplication disasterApplication = (DisasterApplication) getActivity().getApplication();
        DisasterApi api = disasterApplication.getApiInstance();
        api.getChecklistRssLinks(feed, new RssFeedCallback());
    }

    @Override
    public int getTitleResource() {
        return NavigationItem.RESOURCES.getTitleResourceId();
    }

    private void safeStartIntent(@NonNull Intent intent) {
        // When no installed app can handle the intent, a short Snackbar shows the failure message
        // instead of startActivity being called.
        if (mIntentFactory.canResolveHandler(intent)) {
            startActivity(intent);
        } else {
            Snackbar.make(mResourcesRecycler, getString(R.string.action_failed), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Retrofit callback that updates the fragment's views with the fetched items. An answer that
     * arrives after the view is gone, when the user has left the screen, is dropped; a new view
     * fetches again.
     */
    public class RssFeedCallback implements Callback<RssItemList> {
        @Override
        public void success(RssItemList rssItemList, Response response) {
            if (getView() == null) {
                return;
            }
            List<RssItemModel> rssItemModels = rssItemList.getItems();
            // A null and an empty item list both show the no-links text instead of a list.
            if (rssItemModels == null || rssItemModels.isEmpty()) {
                noData();
            } else {
                mProgressBar.setVisibility(View.GONE);
                tvEmptyText.setVisibility(View.GONE);
                // A fresh layout manager and adapter are set on each successful fetch, replacing
                // any earlier list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                mResourcesAdapter = new RssFeedListAdapter(rssItemModels);
                mResourcesAdapter.setSelectionListener(resourceSelectionListener);
                mResourcesRecycler.setLayoutManager(linearLayoutManager);
                mResourcesRecycler.setAdapter(mResourcesAdapter);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (getView() == null) {
                return;
            }
            mProgressBar.setVisibility(View.GONE);
            // With a null error the text is set empty, so the empty-text view becomes visible
            // showing nothing.
            String errorMessage = "";
            if(error != null) {
                errorMessage = error.getMessage();
            }
            tvEmptyText.setText(errorMessage);
            tvEmptyText.setVisibility(View.VISIBLE);
        }

        /**
         * Hides the progress bar and shows the no-links message in place of the list.
         */
        private void noData() {
            mProgressBar.setVisibility(View.GONE);
            tvEmptyText.setText(getString(R.string.no_links));
            tvEmptyText.setVisibility(View.VISIBLE);
        }
    }
}

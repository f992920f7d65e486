/*
 * Binds RssFeedListFragment's recycler, progress bar and empty-text fields to the views with those
 * ids inside the source passed to ButterKnife.bind, here the fragment's inflated layout, and sets
 * all three back to null in unbind.
 */
package md.apps.nddrjournal.ui.util.rss;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import md.apps.nddrjournal.R;

public class RssFeedListFragment$$ViewBinder<T extends RssFeedListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails if the id is missing from the layout, so the layout must contain all
        // three views; the quoted text names the field.
        view = finder.findRequiredView(source, R.id.resources_recycler, "field 'mResourcesRecycler'");
        target.mResourcesRecycler = finder.castView(view, R.id.resources_recycler, "field 'mResourcesRecycler'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
        target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
    }

    @Override
    public void unbind(T target) {

        target.mResourcesRecycler = null;
        target.mProgressBar = null;
        target.tvEmptyText = null;
    }
}

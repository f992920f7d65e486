/*
 * Connects the six layout views that DetailsActivity uses to its fields, by resource id.
 * ButterKnife calls bind() with a finder over the activity's content view, and calls unbind() to
 * null the same fields again.
 */
package md.apps.nddrjournal.ui.details.master;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import md.apps.nddrjournal.R;

/**
 * View Binder for {@link DetailsActivity}.
 */
public class DetailsActivity$$ViewBinder<T extends DetailsActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with the given field description when an id is missing from the
     * layout, so every one of the six views must be in the layout. castView then converts each
     * view to the declared field type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // views
        View rootView = finder.findRequiredView(source, R.id.details_root, "field 'mRoot'");
        // Each pair of calls looks up a view and then casts it. The description string names the
        // target field in any error message.
        target.mRoot = finder.castView(rootView, R.id.details_root, "field 'mRoot'");
        View disasterToolbarView = finder.findRequiredView(source, R.id.details_disaster_toolbar, "field 'mDisasterToolbar'");
        target.mDisasterToolbar = finder.castView(disasterToolbarView, R.id.details_disaster_toolbar, "field 'mDisasterToolbar'");
        View disasterDescriptionView = finder.findRequiredView(source, R.id.details_disaster_description, "field 'mDisasterDescription'");
        target.mDisasterDescription = finder.castView(disasterDescriptionView, R.id.details_disaster_description, "field 'mDisasterDescription'");
        View detailsToolbarView = finder.findRequiredView(source, R.id.details_toolbar, "field 'mDetailsToolbar'");
        target.mDetailsToolbar = finder.castView(detailsToolbarView, R.id.details_toolbar, "field 'mDetailsToolbar'");
        View detailsRecyclerView = finder.findRequiredView(source, R.id.details_recycler, "field 'mDetailsRecycler'");
        target.mDetailsRecycler = finder.castView(detailsRecyclerView, R.id.details_recycler, "field 'mDetailsRecycler'");
        View detailsFabView = finder.findRequiredView(source, R.id.details_fab, "field 'mDetailsFab'");
        target.mDetailsFab = finder.castView(detailsFabView, R.id.details_fab, "field 'mDetailsFab'");
    }

    /**
     * Drops only the six view references. It does not remove any listeners set on them.
     */
    @Override
    public void unbind(T target) {
        target.mRoot = null;
        target.mDisasterToolbar = null;
        target.mDisasterDescription = null;
        target.mDetailsToolbar = null;
        target.mDetailsRecycler = null;
        target.mDetailsFab = null;
    }

}

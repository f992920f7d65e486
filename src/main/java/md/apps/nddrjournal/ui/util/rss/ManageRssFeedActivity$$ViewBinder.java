/*
 * Binds ManageRssFeedActivity's toolbar and container fields to the views with their ids when
 * ButterKnife.bind runs, and sets both fields back to null in unbind.
 */
package md.apps.nddrjournal.ui.util.rss;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import md.apps.nddrjournal.R;

public class ManageRssFeedActivity$$ViewBinder<T extends ManageRssFeedActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView looks the id up in the source, here the activity; the quoted text names
        // the field the view is for.
        view = finder.findRequiredView(source, R.id.manage_rss_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.manage_rss_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.manage_rss_container, "field 'container'");
        target.container = finder.castView(view, R.id.manage_rss_container, "field 'container'");
    }

    @Override
    public void unbind(T target) {

        target.mToolbar = null;
        target.container = null;
    }
}

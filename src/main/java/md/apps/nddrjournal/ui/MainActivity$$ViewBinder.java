/*
 * Connects MainActivity's four view fields to views found by id in the given source, and clears
 * them again on unbind.
 */
package md.apps.nddrjournal.ui;

import android.view.View;

import butterknife.ButterKnife;

import md.apps.nddrjournal.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when the id is absent and names the field in its message; castView
     * then converts the found view to the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_toolbar, "field 'mMainToolbar'");
        target.mMainToolbar = finder.castView(view, R.id.main_toolbar, "field 'mMainToolbar'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
        target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
        view = finder.findRequiredView(source, R.id.drawer_content, "field 'mDrawerContent'");
        target.mDrawerContent = finder.castView(view, R.id.drawer_content, "field 'mDrawerContent'");
        view = finder.findRequiredView(source, R.id.main_pager, "field 'mNavigationPager'");
        target.mNavigationPager = finder.castView(view, R.id.main_pager, "field 'mNavigationPager'");
    }

    /**
     * Nulls every bound field so the activity no longer holds references to its views.
     */
    @Override public void unbind(T target) {
        target.mMainToolbar = null;
        target.mDrawerLayout = null;
        target.mDrawerContent = null;
        target.mNavigationPager = null;
    }
}

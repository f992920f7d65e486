/*
 * Lets ButterKnife.bind fill the fragment's two @Bind view fields from the inflated layout, and
 * clear them again.
 */
package md.apps.nddrjournal.ui.disasters.master;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import md.apps.nddrjournal.R;

public class DisastersFragment$$ViewBinder<T extends DisastersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the quoted field description if the ID is missing, and castView
    // casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.disaster_recycler, "field 'mDisasterRecycler'");
    target.mDisasterRecycler = finder.castView(view, R.id.disaster_recycler, "field 'mDisasterRecycler'");
    view = finder.findRequiredView(source, R.id.disaster_fab, "field 'mDisasterFab'");
    target.mDisasterFab = finder.castView(view, R.id.disaster_fab, "field 'mDisasterFab'");
  }

  /**
   * Clearing the fields drops references to the views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.mDisasterRecycler = null;
    target.mDisasterFab = null;
  }
}

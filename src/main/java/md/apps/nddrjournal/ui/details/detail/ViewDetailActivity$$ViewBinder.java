/*
 * Binds the detail screen's views to ViewDetailActivity's fields. bind looks up each of ten ids in
 * the source and casts the found view to the field's declared type, and unbind sets the same ten
 * fields back to null. A missing id makes the lookup fail with the quoted field name, and a view
 * of the wrong type makes the cast fail, so the layout and the field declarations must agree.
 */
package md.apps.nddrjournal.ui.details.detail;

import android.view.View;

import butterknife.ButterKnife;

import md.apps.nddrjournal.R;

public class ViewDetailActivity$$ViewBinder<T extends ViewDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No lookup depends on another; each pair of calls reuses the one view variable.
    view = finder.findRequiredView(source, R.id.detail_root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.detail_root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.detail_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.detail_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.detail_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.detail_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.detail_timestamp, "field 'mTimestamp'");
    target.mTimestamp = finder.castView(view, R.id.detail_timestamp, "field 'mTimestamp'");
    view = finder.findRequiredView(source, R.id.detail_category, "field 'mCategory'");
    target.mCategory = finder.castView(view, R.id.detail_category, "field 'mCategory'");
    view = finder.findRequiredView(source, R.id.detail_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.detail_description, "field 'mDescription'");
    // The four media image views are bound one by one rather than as a list, so the activity fills
    // them by fixed positions 0 to 3.
    view = finder.findRequiredView(source, R.id.detail_media_one, "field 'mMediaOne'");
    target.mMediaOne = finder.castView(view, R.id.detail_media_one, "field 'mMediaOne'");
    view = finder.findRequiredView(source, R.id.detail_media_two, "field 'mMediaTwo'");
    target.mMediaTwo = finder.castView(view, R.id.detail_media_two, "field 'mMediaTwo'");
    view = finder.findRequiredView(source, R.id.detail_media_three, "field 'mMediaThree'");
    target.mMediaThree = finder.castView(view, R.id.detail_media_three, "field 'mMediaThree'");
    view = finder.findRequiredView(source, R.id.detail_media_four, "field 'mMediaFour'");
    target.mMediaFour = finder.castView(view, R.id.detail_media_four, "field 'mMediaFour'");
  }

  /**
   * After unbind, any code that reads these fields sees null instead of the old views.
   */
  @Override public void unbind(T target) {
    target.mRoot = null;
    target.mToolbar = null;
    target.mTitle = null;
    target.mTimestamp = null;
    target.mCategory = null;
    target.mDescription = null;
    target.mMediaOne = null;
    target.mMediaTwo = null;
    target.mMediaThree = null;
    target.mMediaFour = null;
  }
}

/*
 * Connects ManageDetailActivity's layout to the activity. bind looks up each view by id, casts it
 * into the matching field, and sets debounced click handlers that call openDatePicker,
 * openCategoryPicker and onSaveClicked. unbind nulls the view fields but leaves the click
 * listeners on the views. bind must run after the content view is set, because every lookup here
 * is required.
 */
package md.apps.nddrjournal.ui.details.manage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import md.apps.nddrjournal.R;

public class ManageDetailActivity$$ViewBinder<T extends ManageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field or method in its message, when the id is not found
    // in source. A layout missing any of these ids therefore fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.add_detail_root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.add_detail_root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.add_detail_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.add_detail_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.add_detail_title, "field 'mTitleField'");
    target.mTitleField = finder.castView(view, R.id.add_detail_title, "field 'mTitleField'");
    view = finder.findRequiredView(source, R.id.button_date, "field 'mDateField'");
    target.mDateField = finder.castView(view, R.id.button_date, "field 'mDateField'");
    view = finder.findRequiredView(source, R.id.detail_category, "field 'mCategoryField'");
    target.mCategoryField = finder.castView(view, R.id.detail_category, "field 'mCategoryField'");
    view = finder.findRequiredView(source, R.id.detail_image_one, "field 'mImageOne'");
    target.mImageOne = finder.castView(view, R.id.detail_image_one, "field 'mImageOne'");
    view = finder.findRequiredView(source, R.id.detail_image_two, "field 'mImageTwo'");
    target.mImageTwo = finder.castView(view, R.id.detail_image_two, "field 'mImageTwo'");
    view = finder.findRequiredView(source, R.id.detail_image_three, "field 'mImageThree'");
    target.mImageThree = finder.castView(view, R.id.detail_image_three, "field 'mImageThree'");
    view = finder.findRequiredView(source, R.id.detail_image_four, "field 'mImageFour'");
    target.mImageFour = finder.castView(view, R.id.detail_image_four, "field 'mImageFour'");
    view = finder.findRequiredView(source, R.id.add_detail_description, "field 'mDescriptionField'");
    target.mDescriptionField = finder.castView(view, R.id.add_detail_description, "field 'mDescriptionField'");
    // The click target for the date picker is add_detail_date, an id different from button_date,
    // which is the text view that shows the chosen date.
    view = finder.findRequiredView(source, R.id.add_detail_date, "method 'openDatePicker'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openDatePicker();
      }
    });
    view = finder.findRequiredView(source, R.id.add_detail_category, "method 'openCategoryPicker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openCategoryPicker();
      }
    });
    view = finder.findRequiredView(source, R.id.add_detail_save, "method 'onSaveClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSaveClicked();
      }
    });
  }

  /**
   * Only the view fields are cleared here; after unbind, any code in the target that reads them
   * gets null.
   */
  @Override public void unbind(final T target) {
    target.mRoot = null;
    target.mToolbar = null;
    target.mTitleField = null;
    target.mDateField = null;
    target.mCategoryField = null;
    target.mImageOne = null;
    target.mImageTwo = null;
    target.mImageThree = null;
    target.mImageFour = null;
    target.mDescriptionField = null;
  }
}

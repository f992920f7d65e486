/*
 * Binds the views of the disaster form layout into ManageDisasterActivity's fields by resource id
 * and nulls them again on unbind. Each lookup is required, so a layout missing any of these ids
 * makes bind fail instead of leaving a field null.
 */
package md.apps.nddrjournal.ui.disasters.manage;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import md.apps.nddrjournal.R;

public class ManageDisasterActivity$$ViewBinder<T extends ManageDisasterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // castView converts each found view to its field's declared type; the string names the field
    // in any failure message.
    view = finder.findRequiredView(source, R.id.add_disaster_root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.add_disaster_root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.add_disaster_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.add_disaster_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.add_disaster_title, "field 'mTitleField'");
    target.mTitleField = finder.castView(view, R.id.add_disaster_title, "field 'mTitleField'");
    view = finder.findRequiredView(source, R.id.add_disaster_date, "field 'mDateRoot'");
    // mDateRoot is declared as a plain View, so it is assigned without a cast.
    target.mDateRoot = view;
    view = finder.findRequiredView(source, R.id.button_date, "field 'mDateField'");
    target.mDateField = finder.castView(view, R.id.button_date, "field 'mDateField'");
    view = finder.findRequiredView(source, R.id.add_disaster_description, "field 'mDescriptionField'");
    target.mDescriptionField = finder.castView(view, R.id.add_disaster_description, "field 'mDescriptionField'");
    view = finder.findRequiredView(source, R.id.add_disaster_save, "field 'mSave'");
    target.mSave = finder.castView(view, R.id.add_disaster_save, "field 'mSave'");
  }

  /**
   * Clears every field bound above so the activity stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.mRoot = null;
    target.mToolbar = null;
    target.mTitleField = null;
    target.mDateRoot = null;
    target.mDateField = null;
    target.mDescriptionField = null;
    target.mSave = null;
  }
}

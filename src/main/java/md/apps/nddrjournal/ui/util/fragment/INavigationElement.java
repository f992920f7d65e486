package md.apps.nddrjournal.ui.util.fragment;

import android.support.annotation.DrawableRes;
import android.support.annotation.MenuRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * A screen that supplies its toolbar title, icon and menu, and handles that menu's clicks.
 */
public interface INavigationElement extends Toolbar.OnMenuItemClickListener {
  /**
   * Zero means no menu; fragments returning this get no toolbar menu inflated.
   */
  int NO_MENU = 0;

  /** Provide the title resource to display when this view is active */
  @StringRes int getTitleResource();
  /** Provide the icon resource to display when this fragment is active */
  @DrawableRes int getIconResource();
  /** Provide the menu resource to render this fragment once in view */
  @MenuRes int getMenuResource();
  /** Process a click event for the given menu item. */
  @Override
  boolean onMenuItemClick(final MenuItem menuItem);
}

/*
 * Base navigation fragment with defaults: no icon (0), no menu, and menu clicks left unhandled by
 * returning false. Each subclass must supply its title resource.
 */
package md.apps.nddrjournal.ui.util.fragment;

import android.view.MenuItem;

public abstract class NavigationFragment extends BaseFragment implements INavigationElement {
  @Override
  public int getIconResource(){
    return 0;
  }

  @Override
  public int getMenuResource() {
    return NO_MENU;
  }

  @Override
  public boolean onMenuItemClick(final MenuItem menuItem) {
    return false;
  }

  @Override
  public abstract int getTitleResource();
}

/*
 * Fixed set of drawer destinations, each holding the string resource of its title. Declaration
 * order is the row order in the drawer, and the ordinal is used as the adapter position.
 */
package md.apps.nddrjournal.ui.drawer;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import md.apps.nddrjournal.R;

public enum NavigationItem {
    DISASTER(R.string.label_disasters),
    RECOVERY(R.string.label_recovery),
    RESOURCES(R.string.label_resources),
    ABOUT(R.string.label_about);

    /**
     * The array is built once, so repeated calls skip the copy that values() makes, and every
     * caller gets the same array.
     */
    private static NavigationItem[] sNavigationItems = values();

    private int mTitle;

    NavigationItem(int title) {
        mTitle = title;
    }

    @StringRes public int getTitleResourceId() {
        return mTitle;
    }

    public static NavigationItem[] getValues() {
        return sNavigationItems;
    }

    @NonNull
    public static NavigationItem getDefault() {
        return DISASTER;

    }
}

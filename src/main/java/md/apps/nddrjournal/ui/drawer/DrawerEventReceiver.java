/*
 * Contract for an object that takes a selected NavigationItem delivered on the main thread.
 */
package md.apps.nddrjournal.ui.drawer;

import android.support.annotation.Keep;

public interface DrawerEventReceiver {
    @Keep void onEventMainThread (NavigationItem navigationItem);

}

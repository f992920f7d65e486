/*
 * Declares a Dagger module with no provider methods; its only job is to list the screens that may
 * receive field injection. Because it is incomplete, it may rely on bindings from other modules,
 * and because it is a library, its unused bindings are not flagged.
 */
package md.apps.nddrjournal.data.modules;

import md.apps.nddrjournal.ui.MainActivity;
import md.apps.nddrjournal.ui.about.AboutFragment;
import md.apps.nddrjournal.ui.details.detail.ViewDetailActivity;
import md.apps.nddrjournal.ui.details.manage.ManageDetailActivity;
import md.apps.nddrjournal.ui.details.master.DetailsActivity;
import md.apps.nddrjournal.ui.disasters.manage.ManageDisasterActivity;
import md.apps.nddrjournal.ui.disasters.master.DisastersFragment;
import md.apps.nddrjournal.ui.drawer.DrawerFragment;
import md.apps.nddrjournal.ui.recovery.RecoveryFragment;
import md.apps.nddrjournal.ui.resources.ResourceFragment;
import md.apps.nddrjournal.ui.util.rss.ManageRssFeedActivity;
import md.apps.nddrjournal.ui.util.rss.RssFeedListFragment;

/**
 * Each class here has a matching "members/" key in the module adapter's INJECTS array, in the same
 * order, so the two lists change together.
 */
@dagger.Module(
        injects = {
                MainActivity.class,
                DrawerFragment.class,
                DisastersFragment.class,
                RecoveryFragment.class,
                ResourceFragment.class,
                RssFeedListFragment.class,
                AboutFragment.class,
                DetailsActivity.class,
                ManageDisasterActivity.class,
                ManageDetailActivity.class,
                ViewDetailActivity.class,
                ManageRssFeedActivity.class
        },
        complete = false,
        library = true)
public class UiModule {
}

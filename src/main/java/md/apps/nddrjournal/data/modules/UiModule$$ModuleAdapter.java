/*
 * Describes UiModule to Dagger's runtime: the keys of the classes it may inject, its empty
 * static-injection and include lists, and its flags, and it creates module instances on request.
 */
package md.apps.nddrjournal.data.modules;

import dagger.internal.ModuleAdapter;

public final class UiModule$$ModuleAdapter extends ModuleAdapter<UiModule> {
    /**
     * Each key is "members/" followed by a fully qualified class name, and the twelve entries
     * mirror, in order, the classes in UiModule's injects list.
     */
    private static final String[] INJECTS = {
            "members/md.apps.nddrjournal.ui.MainActivity",
            "members/md.apps.nddrjournal.ui.drawer.DrawerFragment",
            "members/md.apps.nddrjournal.ui.disasters.master.DisastersFragment",
            "members/md.apps.nddrjournal.ui.recovery.RecoveryFragment",
            "members/md.apps.nddrjournal.ui.resources.ResourceFragment",
            "members/md.apps.nddrjournal.ui.util.rss.RssFeedListFragment",
            "members/md.apps.nddrjournal.ui.about.AboutFragment",
            "members/md.apps.nddrjournal.ui.details.master.DetailsActivity",
            "members/md.apps.nddrjournal.ui.disasters.manage.ManageDisasterActivity",
            "members/md.apps.nddrjournal.ui.details.manage.ManageDetailActivity",
            "members/md.apps.nddrjournal.ui.details.detail.ViewDetailActivity",
            "members/md.apps.nddrjournal.ui.util.rss.ManageRssFeedActivity"
    };

    private static final Class<?>[] STATIC_INJECTIONS = {
    };

    private static final Class<?>[] INCLUDES = {
    };

    public UiModule$$ModuleAdapter() {
        // Arguments in order: module class, inject keys, static injections, overrides off,
        // includes, complete false (bindings may come from other modules) and library true (unused
        // bindings are not reported).
        super(UiModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, /*complete*/false, /*library*/true);
    }

    @Override
    public UiModule newModule() {
        // UiModule has no state or provider methods, so a fresh instance carries nothing beyond
        // its type.
        return new UiModule();
    }
}

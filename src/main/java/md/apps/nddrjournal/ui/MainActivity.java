/*
 * Hosts the main screen: a toolbar, a navigation drawer and a pager with one page per navigation
 * item. onCreate binds the views, maps each NavigationItem to its fragment, fills the pager in
 * NavigationItem.getValues() order, puts a DrawerFragment in the drawer and selects the default
 * item. While the activity is resumed it listens on the default EventBus. A NavigationItem event
 * switches the page, retitles the toolbar and closes the drawer. An ExportEvent opens a share
 * chooser for the exported file, or shows a Snackbar when the file could not be made.
 */
package md.apps.nddrjournal.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import md.apps.nddrjournal.R;
import md.apps.nddrjournal.data.event.ExportEvent;
import md.apps.nddrjournal.ui.about.AboutFragment;
import md.apps.nddrjournal.ui.disasters.master.DisastersFragment;
import md.apps.nddrjournal.ui.drawer.DrawerEventReceiver;
import md.apps.nddrjournal.ui.drawer.DrawerFragment;
import md.apps.nddrjournal.ui.drawer.NavigationItem;
import md.apps.nddrjournal.ui.recovery.RecoveryFragment;
import md.apps.nddrjournal.ui.resources.ResourceFragment;
import md.apps.nddrjournal.ui.util.activity.BaseActivity;
import md.apps.nddrjournal.ui.util.fragment.INavigationElement;
import md.apps.nddrjournal.ui.util.fragment.NavigationFragment;
import md.apps.nddrjournal.ui.util.pager.ViewPagerAdapter;

public class MainActivity extends BaseActivity implements DrawerEventReceiver {

    //region Views

    @Bind(R.id.main_toolbar)
    Toolbar mMainToolbar;

    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @Bind(R.id.drawer_content)
    ViewGroup mDrawerContent;

    @Bind(R.id.main_pager)
    ViewPager mNavigationPager;

    //endregion

    //region Fields

    private View.OnClickListener mDrawerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setDrawerOpen(true);
        }
    };

    /**
     * Keyed by NavigationItem so a navigation event can find the fragment whose title and menu
     * belong on the toolbar.
     */
    private Map<NavigationItem, NavigationFragment> mNavigationComponents;

    //endregion

    //region Activity Overrides

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run after setContentView so the bound views exist, since the toolbar setup below
        // uses them.
        ButterKnife.bind(this);

        mMainToolbar.setTitleTextColor(Color.WHITE);
        mMainToolbar.setNavigationOnClickListener(mDrawerClickListener);

        mNavigationComponents = new HashMap<>();
        mNavigationComponents.put(NavigationItem.DISASTER, DisastersFragment.newInstance());
        mNavigationComponents.put(NavigationItem.RECOVERY, RecoveryFragment.newInstance());
        mNavigationComponents.put(NavigationItem.RESOURCES, ResourceFragment.newInstance());
        mNavigationComponents.put(NavigationItem.ABOUT, AboutFragment.newInstance());

        // Pages are added in getValues() order, while onEventMainThread picks a page by the item's
        // ordinal, so the two orders have to agree for the right page to show.
        List<NavigationFragment> navigationItems = new ArrayList<>();
        for (NavigationItem item : NavigationItem.getValues()) {
            navigationItems.add(mNavigationComponents.get(item));
        }


        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(navigationItems, getSupportFragmentManager());
        mNavigationPager.setAdapter(pagerAdapter);

        DrawerFragment drawerFragment = DrawerFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.drawer_content, drawerFragment).commit();

        // Called directly because the activity is not yet registered on the bus; it shows the
        // default page and its toolbar.
        onEventMainThread(NavigationItem.getDefault());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registration lasts only from onResume to onPause, so events posted while the activity is
        // paused, such as a finished export, do not reach it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    //endregion

    //region Configuration Methods

    protected void configureToolbar(@Nullable INavigationElement navigationElement) {
        if (navigationElement != null) {
            mMainToolbar.setTitle(navigationElement.getTitleResource());
            // Clearing first stops the previous page's actions from lingering; a menu resource of
            // 0 leaves the toolbar with no menu.
            mMainToolbar.getMenu().clear();
            if (navigationElement.getMenuResource() != 0) {
                // The element itself handles item clicks, so each page owns its menu actions.
                mMainToolbar.setOnMenuItemClickListener(navigationElement);
                mMainToolbar.inflateMenu(navigationElement.getMenuResource());
            }
        }
    }

    protected void setDrawerOpen(boolean shouldBeOpen) {
        if (shouldBeOpen) {
            mDrawerLayout.openDrawer(mDrawerContent);
        } else {
            mDrawerLayout.closeDrawer(mDrawerContent);
        }
    }

    //endregion

    //region Event Received

    @Override
    public void onEventMainThread(NavigationItem event) {
        if (event != null) {
            // The ordinal serves as the pager index; false switches pages without a scroll
            // animation.
            mNavigationPager.setCurrentItem(event.ordinal(), false);
            configureToolbar(mNavigationComponents.get(event));
            setDrawerOpen(false);
        }
    }

    public void onEventMainThread(ExportEvent event) {
        // A null Uri is how ExportService reports a failed export.
        if (event.fileUri != null) {
            Intent intentShareFile = new Intent(Intent.ACTION_SEND);
            intentShareFile.putExtra(Intent.EXTRA_STREAM, event.fileUri);
            // The intent declares CSV content, so the chooser offers apps that accept that type.
            intentShareFile.setType("text/comma-separated-values");
            startActivity(Intent.createChooser(intentShareFile, "Share File"));
        } else {
            Snackbar.make(mMainToolbar, "Failed to create file", Snackbar.LENGTH_LONG).show();
        }
    }

    //endregion
}

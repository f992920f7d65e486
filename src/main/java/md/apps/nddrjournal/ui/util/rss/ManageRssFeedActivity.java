/*
 * Hosts the RSS list screen: it titles a white-text toolbar from the launching intent and, on
 * first creation, adds an RssFeedListFragment carrying the intent's feed.
 */
package md.apps.nddrjournal.ui.util.rss;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import md.apps.nddrjournal.R;
import md.apps.nddrjournal.ui.util.activity.BaseActivity;

public class ManageRssFeedActivity extends BaseActivity {

    /**
     * Extra keys a launcher uses for the toolbar title and for the feed passed on to the list
     * fragment.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_FEED = "feed";
    @Bind(R.id.manage_rss_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.manage_rss_container)
    RelativeLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title;
        String feed = "";
        // When extras exist but a key is missing, getString returns null, so title or feed can be
        // null; without any extras the title is the app name and the feed stays an empty string.
        if (getIntent() != null && getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString(EXTRA_TITLE);
            feed = getIntent().getExtras().getString(EXTRA_FEED);
        } else {
            title = getString(R.string.app_name);
        }
        setContentView(R.layout.activity_manage_rss_feed);
        // Must follow setContentView, because the views are looked up by id in the inflated
        // layout; mToolbar is null until then.
        ButterKnife.bind(this);
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setTitle(title);
        // After recreation the fragment manager restores the list fragment, so only a first start
        // adds one.
        if (savedInstanceState != null) {
            return;
        }
        RssFeedListFragment rssFeedListFragment = new RssFeedListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RssFeedListFragment.ARG_FEED, feed);
        rssFeedListFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.manage_rss_container, rssFeedListFragment).commit();
    }
}

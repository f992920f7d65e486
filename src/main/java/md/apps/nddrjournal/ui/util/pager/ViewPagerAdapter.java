/*
 * Serves the given fragments as pages, count and order read from the held list.
 * FragmentPagerAdapter asks getItem only for pages whose fragment its FragmentManager doesn't
 * already hold, so changing the list later doesn't replace created pages.
 */
package md.apps.nddrjournal.ui.util.pager;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import md.apps.nddrjournal.ui.util.fragment.NavigationFragment;

/**
 * Pages the given fragments in list order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    @NonNull
    private final List<NavigationFragment> mFragments;

    public ViewPagerAdapter(@NonNull List<NavigationFragment> fragments, FragmentManager fragmentManager) {
        super(fragmentManager);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

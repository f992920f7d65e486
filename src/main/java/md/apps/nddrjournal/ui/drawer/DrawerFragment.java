/*
 * Builds the drawer as one RecyclerView filled by a DrawerItemAdapter in a vertical list;
 * BaseFragment has already injected the fragment in onCreate.
 */
package md.apps.nddrjournal.ui.drawer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import md.apps.nddrjournal.R;
import md.apps.nddrjournal.ui.util.fragment.BaseFragment;

/**
 * Lists the NavigationItem rows; a tapped row is posted on the EventBus.
 */
public class DrawerFragment extends BaseFragment {

    public static DrawerFragment newInstance() {
        return new DrawerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs fragment_drawer's root to be a RecyclerView; inflating without attaching
        // leaves that to the fragment manager.
        RecyclerView drawerRecycler = (RecyclerView) inflater.inflate(R.layout.fragment_drawer, container, false);
        drawerRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        drawerRecycler.setAdapter(new DrawerItemAdapter());
        return drawerRecycler;
    }
}

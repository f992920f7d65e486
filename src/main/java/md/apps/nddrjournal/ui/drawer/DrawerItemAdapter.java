/*
 * Shows one drawer row per NavigationItem and marks the selected row with an indicator. The
 * position of a row is the index into NavigationItem.getValues(). A click posts the clicked item
 * to the default EventBus and then moves the selection there, which rebinds every row.
 */
package md.apps.nddrjournal.ui.drawer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

public class DrawerItemAdapter extends RecyclerView.Adapter<DrawerItemViewHolder> {

    /**
     * This is the index of the default item, which matches its row because getValues() keeps
     * declaration order.
     */
    private int selectedPosition = NavigationItem.getDefault().ordinal();

    @Override public DrawerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return DrawerItemViewHolder.createViewHolder(parent);
    }

    @Override public void onBindViewHolder(DrawerItemViewHolder holder, final int position) {
        final NavigationItem item = NavigationItem.getValues()[position];
        holder.setLabel(item.getTitleResourceId());
        holder.setIndicatorVisible(selectedPosition == position);
        // A new listener is set on each bind, so a recycled row never keeps the item of its
        // previous position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                EventBus.getDefault().post(item);
                // The item is posted first and the indicator moves after, so receivers react
                // before the drawer redraws.
                setSelectedPosition(position);
            }
        });
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override public int getItemCount() {
        return NavigationItem.getValues().length;
    }
}

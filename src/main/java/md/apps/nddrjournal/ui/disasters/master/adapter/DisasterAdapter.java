/*
 * Shows a list of disasters with one checkbox each, and keeps the checked state in one
 * DisasterFacade per disaster rather than in the recycled row views. Row taps go through an
 * ItemSelectionDelegate to the listener given in setSelectionListener, and getSelected collects
 * the disasters whose facades are checked.
 */
package md.apps.nddrjournal.ui.disasters.master.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import md.apps.nddrjournal.data.entities.Disaster;
import md.apps.nddrjournal.ui.util.formatter.DisasterFormatter;
import md.apps.nddrjournal.ui.util.selection.ItemSelectionDelegate;
import md.apps.nddrjournal.ui.util.selection.OnSelectionListener;
import md.apps.nddrjournal.ui.util.selection.Selectable;

public class DisasterAdapter extends RecyclerView.Adapter<DisasterViewHolder> implements Selectable<Disaster> {

    /**
     * Index i holds the facade for the i-th disaster passed to setDisasters, so adapter positions
     * map straight onto it.
     */
    @NonNull private final List<DisasterFacade> mDisasters = new ArrayList<>();
    @NonNull private final ItemSelectionDelegate<Disaster> mSelectionDelegate = new ItemSelectionDelegate<>();

    public void setSelectionListener(@Nullable OnSelectionListener<Disaster> selectionListener) {
        mSelectionDelegate.setSelectionListener(selectionListener);
    }

    /**
     * A null list is treated as empty; the old facades and their check marks are dropped, and
     * notifyDataSetChanged rebinds every row.
     */
    public void setDisasters(@Nullable List<Disaster> disasters) {
        mDisasters.clear();

        if (disasters != null) {
            for (Disaster element : disasters) {
                mDisasters.add(new DisasterFacade(element));
            }
        }
        notifyDataSetChanged();
    }

    @Override public DisasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return DisasterViewHolder.createViewHolder(parent);
    }

    @Override public void onBindViewHolder(
            DisasterViewHolder holder,
            int position
    ) {
        // The facade is captured as final, so the listeners below keep pointing at this position's
        // facade.
        final DisasterFacade currentFacade = mDisasters.get(position);
        final Disaster currentData = currentFacade.getData();

        // Detach the old listener so restoring the checked state doesn't touch a recycled item's facade
        holder.mChecked.setOnCheckedChangeListener(null);

        holder.setChecked(currentFacade.isChecked());
        holder.setTitle(currentData.getTitle());
        holder.setDescription(currentData.getDescription());
        holder.setTimestamp(DisasterFormatter.formatTime(currentData.getDate()));

        // Checkbox changes are written to the facade, which is what getSelected reads.
        holder.mChecked.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            CompoundButton buttonView,
                            boolean isChecked
                    ) {
                        currentFacade.setChecked(isChecked);
                    }
                }
        );

        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        mSelectionDelegate.emitSelection(currentFacade.getData());
                    }
                }
        );
    }

    @Override public int getItemCount() {
        return mDisasters.size();
    }

    /**
     * Returns a new list in display order on each call; with nothing checked it is empty, not
     * null.
     */
    @NonNull @Override public List<Disaster> getSelected() {
        List<Disaster> selected = new ArrayList<>();

        for (DisasterFacade element : mDisasters) {
            if (element.isChecked()) {
                selected.add(element.getData());
            }
        }

        return selected;
    }

}

/*
 * Shows a list of details in a RecyclerView. Each Detail is wrapped in a DetailFacade, and the
 * facade holds the row's ticked state, so that state survives view recycling and is later
 * collected by getSelected. Tapping a row sends its Detail to the detail selection listener.
 * Tapping the category button turns the row's category text back into a Category and sends it to
 * the category listener. Both listeners go through ItemSelectionDelegate instances that the caller
 * sets after construction.
 */
package md.apps.nddrjournal.ui.details.master.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import md.apps.nddrjournal.data.entities.Detail;
import md.apps.nddrjournal.ui.dialog.category.Category;
import md.apps.nddrjournal.ui.util.formatter.DisasterFormatter;
import md.apps.nddrjournal.ui.util.selection.ItemSelectionDelegate;
import md.apps.nddrjournal.ui.util.selection.OnSelectionListener;
import md.apps.nddrjournal.ui.util.selection.Selectable;

public class DetailsAdapter extends RecyclerView.Adapter<DetailViewHolder> implements Selectable<Detail> {
    /**
     * Holds one facade per Detail in the order given to setDetails, so a list index is also the
     * adapter position.
     */
    @NonNull
    private final List<DetailFacade> mDetails;
    @NonNull
    private final ItemSelectionDelegate<Detail> mDetailSelectionDelegate;
    @NonNull
    private final ItemSelectionDelegate<Category> mCategorySelectionDelegate;

    public DetailsAdapter() {
        mDetails = new ArrayList<>();
        mDetailSelectionDelegate = new ItemSelectionDelegate<>();
        mCategorySelectionDelegate = new ItemSelectionDelegate<>();
    }

    /**
     * Replaces every row. The new facades start unticked, so earlier ticks are lost. Null is
     * handled like an empty list. For example, passing three details gives getItemCount 3 and an
     * empty getSelected.
     */
    public void setDetails(@Nullable List<Detail> details) {
        mDetails.clear();

        if (details != null) {
            for (Detail detail : details) {
                mDetails.add(new DetailFacade(detail));
            }
        }

        notifyDataSetChanged();
    }

    public void setDetailSelectionListener(OnSelectionListener<Detail> listener) {
        mDetailSelectionDelegate.setSelectionListener(listener);
    }

    public void setCategorySelectionListener(OnSelectionListener<Category> listener) {
        mCategorySelectionDelegate.setSelectionListener(listener);
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return DetailViewHolder.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final DetailViewHolder holder, int position) {
        final DetailFacade currentFacade = mDetails.get(position);
        final Detail currentData = currentFacade.getData();

        // The listener must be cleared first because a recycled holder still carries the listener
        // bound to its previous facade. Without this, setChecked would write the new row's state
        // into the old row's facade.
        holder.mChecked.setOnCheckedChangeListener(null);
        holder.setChecked(currentFacade.isSelected());
        holder.setTitle(currentData.getTitle());
        holder.setTimestamp(DisasterFormatter.formatTime(currentData.getDate()));
        holder.setCategory(currentData.getCategory());
        // The listener is attached only after the box shows the facade's stored state, so binding
        // itself never changes a selection.
        holder.mChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                currentFacade.setSelected(isChecked);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDetailSelectionDelegate.emitSelection(currentData);
            }
        });
        holder.mCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category is matched by its display text, so the result is null when the text
                // matches no category's string, and that null is passed to the listener.
                Category category = Category.valueOf(holder.itemView.getContext(), currentData.getCategory());
                mCategorySelectionDelegate.emitSelection(category);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDetails.size();
    }

    @NonNull
    @Override
    public List<Detail> getSelected() {
        List<Detail> selected = new ArrayList<>();

        for (DetailFacade facade : mDetails) {
            if (facade.isSelected()) {
                selected.add(facade.getData());
            }
        }
        return selected;
    }
}

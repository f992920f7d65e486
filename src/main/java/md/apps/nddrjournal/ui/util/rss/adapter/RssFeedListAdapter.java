/*
 * Shows each RSS item's title in a list row and reports the tapped row's item through a selection
 * delegate. The adapter reads the list it was given without copying it, so item count and binding
 * follow that list. A listener set with setSelectionListener receives each tap.
 */
package md.apps.nddrjournal.ui.util.rss.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import md.apps.nddrjournal.data.domain.link.RssItemModel;
import md.apps.nddrjournal.ui.util.adapter.title.TitleViewHolder;
import md.apps.nddrjournal.ui.util.selection.ItemSelectionDelegate;
import md.apps.nddrjournal.ui.util.selection.OnSelectionListener;

public class RssFeedListAdapter extends RecyclerView.Adapter<TitleViewHolder> {

    /**
     * Must be non-null, since getItemCount and onBindViewHolder call it directly.
     */
    private List<RssItemModel> rssItemModels;

    @NonNull
    private final ItemSelectionDelegate<RssItemModel> mSelectionDelegate = new ItemSelectionDelegate<>();

    public RssFeedListAdapter(List<RssItemModel> rssItemModels) {
        this.rssItemModels = rssItemModels;
    }

    public void setSelectionListener(@NonNull OnSelectionListener<RssItemModel> selectionListener) {
        mSelectionDelegate.setSelectionListener(selectionListener);
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TitleViewHolder.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        final RssItemModel itemModel = rssItemModels.get(position);
        holder.setText(itemModel.getTitle());
        // A new listener is set on every bind because row views are recycled, and an old listener
        // would emit the item the row showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectionDelegate.emitSelection(itemModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rssItemModels.size();
    }
}

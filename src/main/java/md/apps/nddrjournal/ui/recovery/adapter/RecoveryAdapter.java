/*
 * Shows every RecoveryInfo value as a title row in a RecyclerView and passes the tapped value
 * through an ItemSelectionDelegate to the listener given to setSelectionListener. Rows are bound
 * straight from RecoveryInfo.getValues(), so that one array supplies both the list content and its
 * size.
 */
package md.apps.nddrjournal.ui.recovery.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import md.apps.nddrjournal.ui.recovery.RecoveryInfo;
import md.apps.nddrjournal.ui.util.adapter.title.TitleViewHolder;
import md.apps.nddrjournal.ui.util.selection.ItemSelectionDelegate;
import md.apps.nddrjournal.ui.util.selection.OnSelectionListener;

public class RecoveryAdapter extends RecyclerView.Adapter<TitleViewHolder> {
  @NonNull private final ItemSelectionDelegate<RecoveryInfo> mSelectionDelegate = new ItemSelectionDelegate<>();

  public void setSelectionListener(@NonNull final OnSelectionListener<RecoveryInfo> selectionListener) {
    mSelectionDelegate.setSelectionListener(selectionListener);
  }

  @Override
  public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return TitleViewHolder.createViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(TitleViewHolder holder, int position) {
    // The position indexes the same array that getItemCount measures, so it stays in range as long
    // as that array doesn't change.
    final RecoveryInfo currentInfo = RecoveryInfo.getValues()[position];
    holder.setText(currentInfo.getStringResId());
    // The listener is replaced on every bind, so a recycled holder emits the item it shows now and
    // not the one it showed before.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        mSelectionDelegate.emitSelection(currentInfo);
      }
    });
  }

  @Override
  public int getItemCount() {
    return RecoveryInfo.getValues().length;
  }
}

/*
 * Inflates item_title without attaching it, since RecyclerView adds rows itself, and keeps the
 * title_text view so rebinding a row through setText needs no lookup.
 */
package md.apps.nddrjournal.ui.util.adapter.title;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import md.apps.nddrjournal.R;

/**
 * A list row that shows one line of text.
 */
public class TitleViewHolder extends RecyclerView.ViewHolder {

  private final TextView mTitle;

  public static TitleViewHolder createViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title, parent, false);
    return new TitleViewHolder(view);
  }

  public TitleViewHolder(View itemView) {
    super(itemView);
    mTitle = (TextView) itemView.findViewById(R.id.title_text);
  }

  /**
   * Takes a string resource id, which the TextView resolves.
   */
  public void setText(@StringRes int stringResId) {
    mTitle.setText(stringResId);
  }

  /**
   * A null text leaves the row blank.
   */
  public void setText(@Nullable String text) {
    mTitle.setText(text);
  }
}

/*
 * Binds one list row for a Detail. The row is inflated from the item_detail layout, and its four
 * child views are found once in the constructor. The setters then push the checked state and the
 * texts into those views on every bind.
 */
package md.apps.nddrjournal.ui.details.master.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import md.apps.nddrjournal.R;

public class DetailViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public, as mCategory is, so the adapter can attach its checked-change and click listeners
     * directly. The two text views are reached only through the setters.
     */
    public AppCompatCheckBox mChecked;
    private TextView mTitle;
    private TextView mTimestamp;
    public Button mCategory;

    public static DetailViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the returned row to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_detail, parent, false);
        return new DetailViewHolder(view);
    }

    public DetailViewHolder(View view) {
        super(view);
        // The casts rely on the layout declaring these ids with matching widget types.
        mChecked = (AppCompatCheckBox) view.findViewById(R.id.detail_checked);
        mTitle = (TextView) view.findViewById(R.id.detail_title);
        mTimestamp = (TextView) view.findViewById(R.id.detail_timestamp);
        mCategory = (Button) view.findViewById(R.id.detail_category);
    }

    public void setChecked(boolean isChecked) {
        mChecked.setChecked(isChecked);
    }

    public void setTitle(@Nullable String title) {
        mTitle.setText(title);
    }

    public void setTimestamp(@Nullable String timestamp) {
        mTimestamp.setText(timestamp);
    }

    public void setCategory(@Nullable String category) {
        mCategory.setText(category);
    }
}

/*
 * Holds one disaster row from item_disaster, looking up its checkbox and three text views once in
 * the constructor so that each bind only sets values.
 */
package md.apps.nddrjournal.ui.disasters.master.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import md.apps.nddrjournal.R;

public class DisasterViewHolder extends RecyclerView.ViewHolder {

    /**
     * This field is public so DisasterAdapter can swap its change listener around restoring the
     * checked state.
     */
    public AppCompatCheckBox mChecked;
    private TextView mTitle;
    private TextView mDescription;
    private TextView mTimestamp;

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent is still passed
     * so the row gets its layout parameters.
     */
    public static DisasterViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_disaster, parent, false);
        return new DisasterViewHolder(itemView);
    }

    /**
     * Each ID must exist in the row layout with the cast type, or the later setters fail.
     */
    public DisasterViewHolder(View itemView) {
        super(itemView);

        mChecked = (AppCompatCheckBox) itemView.findViewById(R.id.disaster_checkbox);
        mTitle = (TextView) itemView.findViewById(R.id.disaster_title);
        mDescription = (TextView) itemView.findViewById(R.id.disaster_description);
        mTimestamp = (TextView) itemView.findViewById(R.id.disaster_timestamp);
    }

    public void setChecked(boolean isChecked) {
        mChecked.setChecked(isChecked);
    }

    public void setTitle(@Nullable String title) {
        mTitle.setText(title);
    }

    public void setDescription(@Nullable String description) {
        mDescription.setText(description);
    }

    public void setTimestamp(@Nullable String timestamp) {
        mTimestamp.setText(timestamp);
    }

}

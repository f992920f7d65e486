/*
 * Inflates one drawer row from item_drawer and looks up its indicator, icon and label views once,
 * in the constructor. DrawerItemAdapter creates holders through createViewHolder and then, on each
 * bind, sets the label text and whether the indicator shows.
 */
package md.apps.nddrjournal.ui.drawer;

import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import md.apps.nddrjournal.R;

class DrawerItemViewHolder extends RecyclerView.ViewHolder {

    public static DrawerItemViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With attachToRoot false, the parent supplies layout params but the RecyclerView attaches
        // the row itself.
        View view = inflater.inflate(R.layout.item_drawer, parent, false);
        return new DrawerItemViewHolder(view);
    }

    private View mIndicator;
    private ImageView mIcon;
    private TextView mLabel;

    public DrawerItemViewHolder(View itemView) {
        super(itemView);
        mIndicator = itemView.findViewById(R.id.drawer_item_indicator);
        mIcon = (ImageView) itemView.findViewById(R.id.drawer_item_icon);
        mLabel = (TextView) itemView.findViewById(R.id.drawer_item_label);
    }

    public void setLabel(@StringRes int stringResId) {
        mLabel.setText(stringResId);
    }

    public void setIndicatorVisible(boolean visible) {
        // INVISIBLE instead of GONE keeps the indicator's space, so labels line up in selected and
        // unselected rows alike.
        mIndicator.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}

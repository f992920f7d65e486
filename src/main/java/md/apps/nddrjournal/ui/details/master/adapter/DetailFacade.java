/*
 * Wraps one Detail for the list adapter and keeps per-row state that the entity itself lacks:
 * whether the row is ticked and a timestamp string.
 */
package md.apps.nddrjournal.ui.details.master.adapter;

import md.apps.nddrjournal.data.entities.Detail;
import md.apps.nddrjournal.ui.util.adapter.Memoization;

public class DetailFacade extends Memoization<Detail> {
    /**
     * False until setSelected is called, so every new facade starts unticked.
     */
    private boolean mSelected;
    private String mTimestamp;

    public DetailFacade(Detail data) {
        super(data);
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }
}

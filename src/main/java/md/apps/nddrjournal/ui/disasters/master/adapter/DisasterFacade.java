/*
 * Pairs a Disaster, which is handed to Memoization and read back by the adapter through getData,
 * with a checked flag that starts false and is kept apart from the recycled row views.
 */
package md.apps.nddrjournal.ui.disasters.master.adapter;

import md.apps.nddrjournal.data.entities.Disaster;
import md.apps.nddrjournal.ui.util.adapter.Memoization;

public class DisasterFacade extends Memoization<Disaster> {

    private boolean mChecked;
    private String mTimestamp;

    public DisasterFacade(Disaster data) {
        super(data);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean isChecked) {
        mChecked = isChecked;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

}

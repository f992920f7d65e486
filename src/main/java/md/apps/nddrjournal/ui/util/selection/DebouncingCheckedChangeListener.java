/*
 * Forwards checked-state changes to the overridable onChangeEmitted only while enabled. After
 * setEnabled(false), changes pass without any call until it is enabled again.
 */
package md.apps.nddrjournal.ui.util.selection;

import android.support.annotation.CallSuper;
import android.widget.CompoundButton;

public class DebouncingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private boolean mEnabled = true;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean isEnabled) {
        this.mEnabled = isEnabled;
    }

    @Override
    @CallSuper
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mEnabled) {
            onChangeEmitted(buttonView, isChecked);
        }
    }

    /**
     * Does nothing by default; subclasses override this, since onCheckedChanged is final.
     */
    public void onChangeEmitted(CompoundButton buttonView, boolean isChecked) {

    }
}

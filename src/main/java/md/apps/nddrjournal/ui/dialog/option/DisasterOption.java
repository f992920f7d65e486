/*
 * Pairs each disaster resource entry with a string resource for its label and the web address it
 * points to. Pickers list the constants in declaration order, so a position selects a constant by
 * index.
 */
package md.apps.nddrjournal.ui.dialog.option;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import md.apps.nddrjournal.R;

public enum DisasterOption {
    FIRST_THINGS_FIRST(R.string.ri_first_things_first,
        "http://www.ag.ndsu.edu/flood/flood-recovery-checklists/first-things-first"),
    SAFETY(R.string.ri_safety,
        "http://www.ag.ndsu.edu/flood/flood-recovery-checklists/safety");

    //  ==============================================================================
    //  Fields
    //  ==============================================================================

    private static final DisasterOption[] sValues = DisasterOption.values();

    @StringRes
    private final int mStringResId;

    private final String mUrl;

    //  ==============================================================================
    //  Constructors
    //  ==============================================================================

    DisasterOption(int stringResId, String url) {
        mStringResId = stringResId;
        mUrl = url;
    }

    //  ==============================================================================
    //  Public Methods
    //  ==============================================================================

    public int getStringResId() {
        return mStringResId;
    }

    @NonNull
    public String getUrl() {
        return mUrl;
    }

    /**
     * Hands out one array cached at class load, since values() returns a fresh copy on each call;
     * FIRST_THINGS_FIRST is at 0 and SAFETY at 1.
     */
    public static DisasterOption[] getValues() {
        return sValues;
    }
}

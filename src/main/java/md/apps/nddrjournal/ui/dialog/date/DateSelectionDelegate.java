/*
 * Converts a year, month and day from a date picker into a Date and passes it to one optional
 * DateSelectionListener, logging at debug level when none is set.
 */
package md.apps.nddrjournal.ui.dialog.date;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Calendar;

/**
 * Helper class to manage date picker selections.
 */
class DateSelectionDelegate {

    //  ==============================================================================
    //  Fields
    //  ==============================================================================

    @Nullable
    protected DateSelectionListener mDateSelectionListener;

    /**
     * Reused for every selection; only year, month and day are overwritten, so each emitted Date
     * carries the time of day at which this delegate was created.
     */
    @NonNull
    private final Calendar mCalendar;

    //  ==============================================================================
    //  Constructors
    //  ==============================================================================

    public DateSelectionDelegate() {
        mCalendar = Calendar.getInstance();
    }

    //  ==============================================================================
    //  Public Methods
    //  ==============================================================================

    public void setDateSelectionListener(@Nullable DateSelectionListener selectionListener) {
        this.mDateSelectionListener = selectionListener;
    }

    public void emitSelection(int year, int month, int dayOfMonth) {
        if (mDateSelectionListener != null) {
            // Month is zero-based in both the picker callback and Calendar, so it passes through
            // unchanged, e.g. the third month arrives and is stored as 2.
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, month);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mDateSelectionListener.onDateSelected(mCalendar.getTime());
        } else {
            Log.d(this.getClass().getSimpleName(), "no selection listener registered");
        }
    }
}

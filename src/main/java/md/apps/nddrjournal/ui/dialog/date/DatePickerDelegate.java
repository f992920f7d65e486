/*
 * Wraps a platform DatePickerDialog for an owning screen. The first call to show builds the
 * dialog, later calls reuse it, and hide only acts once it exists. A picked date goes from the
 * dialog's OnDateSetListener into a DateSelectionDelegate, which turns it into a Date for the
 * listener set through setDateSelectionListener. The Context is held weakly, and onDestroy clears
 * it so the delegate no longer keeps the owning screen.
 */
package md.apps.nddrjournal.ui.dialog.date;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.DatePicker;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class DatePickerDelegate {

    //  ==============================================================================
    //  Fields
    //  ==============================================================================

    @NonNull
    private final WeakReference<Context> mContext;

    /**
     * Receives the raw year, month and day from the dialog callback and forwards them to whichever
     * listener is registered.
     */
    @NonNull
    private final DateSelectionDelegate mDateSelectionDelegate;

    /**
     * Captured once at construction, so the dialog's first date is the day the delegate was
     * created, not the day it is first shown.
     */
    @NonNull
    private final Calendar mCalendar;

    @Nullable
    private DatePickerDialog mDatePicker;

    //  ==============================================================================
    //  Constructors
    //  ==============================================================================

    public DatePickerDelegate(@NonNull Context context) {
        mContext = new WeakReference<>(context);
        mDateSelectionDelegate = new DateSelectionDelegate();
        mCalendar = Calendar.getInstance();
    }

    //  ==============================================================================
    //  Public Methods
    //  ==============================================================================

    public void setDateSelectionListener(@Nullable DateSelectionListener selectionListener) {
        mDateSelectionDelegate.setDateSelectionListener(selectionListener);
    }

    /**
     * Clears only the weak reference; a dialog already built stays in mDatePicker and can still be
     * shown or hidden.
     */
    public void onDestroy() {
        mContext.clear();
    }

    public void hide() {
        if (mDatePicker != null) {
            mDatePicker.hide();
        }
    }

    public void show() {
        if (mDatePicker == null) {
            // Built lazily on the first show; because it is kept, later shows reopen the same
            // dialog holding the last date it had.
            mDatePicker = new DatePickerDialog(mContext.get(), dateSelectionListener,
                mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        }
        mDatePicker.show();
    }

    //  ==============================================================================
    //  Protected Fields
    //  ==============================================================================

    protected final DatePickerDialog.OnDateSetListener dateSelectionListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mDateSelectionDelegate.emitSelection(year, monthOfYear, dayOfMonth);
        }
    };
}

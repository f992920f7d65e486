package md.apps.nddrjournal.ui.dialog.date;

import java.util.Date;

/**
 * Interface definition for a callback to be invoked when a selection occurs.
 */
public interface DateSelectionListener {
    /**
     * Receives the picked day. Its time of day is whatever the emitting side leaves set.
     */
    void onDateSelected(Date date);
}

/*
 * Holds at most one listener and hands each emitted item to it; a new listener replaces the old
 * one, and null clears it.
 */
package md.apps.nddrjournal.ui.util.selection;

import android.support.annotation.Nullable;
import android.util.Log;

public class ItemSelectionDelegate<T> {

    @Nullable
    private OnSelectionListener<T> mSelectionListener;

    public void setSelectionListener(@Nullable OnSelectionListener<T> selectionListener) {
        mSelectionListener = selectionListener;
    }

    public void emitSelection(T emit) {
        if (mSelectionListener != null) {
            mSelectionListener.onItemSelection(emit);
        } else {
            Log.d(getClass().getSimpleName(), "no selection listener registered");
        }
    }
}

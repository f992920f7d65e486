package md.apps.nddrjournal.ui.util.selection;

import android.support.annotation.NonNull;

import java.util.List;

/** Provides the currently selected items. */
public interface Selectable<T> {
    /**
     * Never null; an empty list means nothing is selected.
     */
    @NonNull
    List<T> getSelected();
}

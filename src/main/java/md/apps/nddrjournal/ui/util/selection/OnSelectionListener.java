/*
 * Callback that receives the item a user selected, typed by T.
 */
package md.apps.nddrjournal.ui.util.selection;

public interface OnSelectionListener<T> {
    void onItemSelection(T data);
}

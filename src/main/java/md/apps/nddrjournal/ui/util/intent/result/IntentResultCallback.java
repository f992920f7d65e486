/*
 * Receives each outcome IntentResultStrategy.onActivityResult reports: a built result, an
 * exception from building it, or a drop with its reason.
 */
package md.apps.nddrjournal.ui.util.intent.result;

public interface IntentResultCallback<T> {
    public void onResultSuccess(T result);

    public void onResultException(Exception exception);

    public void onResultDropped(int requestCode, int resultCode, String reason);
}

/*
 * Implements every IntentResultCallback method as a no-op, so a subclass can override only the
 * outcomes it cares about.
 */
package md.apps.nddrjournal.ui.util.intent.result;

public class SimpleResultCallback<T> implements IntentResultCallback<T> {

    @Override
    public void onResultSuccess(T result) {
    }

    @Override
    public void onResultException(Exception exception) {
    }

    @Override
    public void onResultDropped(int requestCode, int resultCode, String reason) {
    }
}

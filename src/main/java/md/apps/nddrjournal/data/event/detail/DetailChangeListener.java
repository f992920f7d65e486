/*
 * Receives posted DetailChange events; EventBus calls this method on the main thread.
 */
package md.apps.nddrjournal.data.event.detail;

public interface DetailChangeListener {
    void onEventMainThread(DetailChange event);
}

/*
 * Receives posted DisasterChange events; EventBus calls this method on the main thread.
 */
package md.apps.nddrjournal.data.event.disaster;

public interface DisasterChangeListener {
    void onEventMainThread(DisasterChange event);
}

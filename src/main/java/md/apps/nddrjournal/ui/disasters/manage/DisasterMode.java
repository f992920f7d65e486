/*
 * Names two modes for managing a disaster: creating one or updating one.
 */
package md.apps.nddrjournal.ui.disasters.manage;

public enum DisasterMode {
    CREATE,
    UPDATE
}

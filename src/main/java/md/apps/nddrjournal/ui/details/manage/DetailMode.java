/*
 * Tells the manage screen whether saving creates a new detail or updates an existing one.
 */
package md.apps.nddrjournal.ui.details.manage;

public enum DetailMode {
	CREATE,
	UPDATE;

}

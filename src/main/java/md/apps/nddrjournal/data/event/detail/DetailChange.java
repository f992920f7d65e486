package md.apps.nddrjournal.data.event.detail;

/**
 * Posted after a detail is stored or changed.
 */
public class DetailChange {
}

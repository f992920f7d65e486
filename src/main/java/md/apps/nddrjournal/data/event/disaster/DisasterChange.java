package md.apps.nddrjournal.data.event.disaster;

/**
 * Posted after a disaster is stored or changed.
 */
public class DisasterChange {
}

package md.apps.nddrjournal.data.entities;

import io.realm.RealmObject;

/**
 * A photo of a detail, by its Uri; null for an empty slot.
 */
public class Media extends RealmObject {
    /**
     * Null marks an empty slot, which the details export skips.
     */
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}

/*
 * Realm stores each Detail under its int id, which DetailDomain sets before storing and
 * updateDetail matches to replace the stored copy. Its photos sit in mediaItems.
 */
package md.apps.nddrjournal.data.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * One damage record of a disaster. The category is kept as its shown label.
 */
public class Detail extends RealmObject {
    /**
     * Unique across details; copyToRealmOrUpdate overwrites whichever stored detail shares it.
     */
    @PrimaryKey
    private int id;
    private String title;
    private Date date;
    private String category;
    private String description;
    /**
     * Starts empty, so a new detail has a list to fill and export loops need no null check.
     */
    private RealmList<Media> mediaItems = new RealmList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public RealmList<Media> getMediaItems() {
        return mediaItems;
    }

    public void setMediaItems(RealmList<Media> mediaItems) {
        this.mediaItems = mediaItems;
    }
}

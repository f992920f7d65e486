/*
 * Realm stores each Disaster under its int id, which DisasterDomain assigns before storing; its
 * details are links to stored Detail objects.
 */
package md.apps.nddrjournal.data.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A recorded disaster and the damage details noted under it.
 */
public class Disaster extends RealmObject {
    /**
     * Unique across disasters; DetailDomain finds the owner of a new detail by it.
     */
    @PrimaryKey
    private int id;
    private String title;
    private Date date;
    private String description;
    /**
     * No setter: the list is changed in place, DetailDomain adding stored copies and deleteDetails
     * removing them.
     */
    private RealmList<Detail> details = new RealmList<>();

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public RealmList<Detail> getDetails() {
        return details;
    }
}

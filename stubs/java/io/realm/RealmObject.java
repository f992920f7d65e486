/*
 * Stand-in for Realm's RealmObject (see Realm.java): the base of every stored class.
 */
package io.realm;

public abstract class RealmObject {
    Realm realm;

    public void removeFromRealm() {
        if (realm != null) {
            realm.remove(this);
        }
    }
}

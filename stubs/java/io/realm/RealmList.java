/*
 * Stand-in for Realm's RealmList (see Realm.java): an object's list of linked objects.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * set is not overridden, so AbstractList makes it throw UnsupportedOperationException in this
 * stub, unlike Realm's RealmList, which replaces the element.
 */
public class RealmList<E extends RealmObject> extends AbstractList<E> {
    private final List<E> mObjects = new ArrayList<>();

    @Override
    public void add(int location, E object) {
        mObjects.add(location, object);
    }

    @Override
    public E get(int location) {
        return mObjects.get(location);
    }

    @Override
    public E remove(int location) {
        return mObjects.remove(location);
    }

    @Override
    public int size() {
        return mObjects.size();
    }
}

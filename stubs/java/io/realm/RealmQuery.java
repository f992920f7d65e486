/*
 * Stand-in for Realm's RealmQuery (see Realm.java): filters and sums what is stored when it was
 * made.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final List<E> mObjects;
    private final Class<E> mClass;

    RealmQuery(List<E> objects, Class<E> clazz) {
        mObjects = objects;
        mClass = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        Field field = field(fieldName);
        List<E> matching = new ArrayList<>();
        for (E object : mObjects) {
            if (value.equals(read(field, object))) {
                matching.add(object);
            }
        }
        return new RealmQuery<>(matching, mClass);
    }

    public E findFirst() {
        return mObjects.isEmpty() ? null : mObjects.get(0);
    }

    /**
     * These results wrap the list copied when where ran, so later changes to the store never show
     * in them, unlike Realm's live RealmResults.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(mObjects);
    }

    public Number max(String fieldName) {
        Field field = field(fieldName);
        Number max = null;
        for (E object : mObjects) {
            Number value = (Number) read(field, object);
            if (max == null || value.doubleValue() > max.doubleValue()) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Only a field declared on the queried class itself is found. A dotted link path, which Realm
     * resolves across linked objects, throws IllegalArgumentException here.
     */
    private Field field(String fieldName) {
        try {
            Field field = mClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Stand-in for Realm's Java library (io.realm, 0.8x API), which is native and Android-only and not
 * to be had here. It keeps objects in memory, one store for each application, and holds only the
 * members this app calls. Stored objects are the live ones: a query returns them, a setter changes
 * them, and copyToRealmOrUpdate copies the fields of a new object into the stored one with its
 * primary key.
 */
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import io.realm.annotations.PrimaryKey;

public class Realm {
    private static final Map<Context, Realm> sInstances = new WeakHashMap<>();

    private final Map<Class<?>, Map<Object, RealmObject>> mTables = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized Realm getInstance(Context context) {
        Context application = context.getApplicationContext();
        Realm realm = sInstances.get(application);
        if (realm == null) {
            realm = new Realm();
            sInstances.put(application, realm);
        }
        return realm;
    }

    /**
     * Unlike Realm, this stub opens no transaction, so a Transaction that throws keeps its earlier
     * changes instead of cancelling them.
     */
    public synchronized void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    @SuppressWarnings("unchecked")
    public synchronized <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(new ArrayList<>((Collection<E>) table(clazz).values()), clazz);
    }

    public synchronized <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        try {
            Object key = primaryKey(object.getClass()).get(object);
            Map<Object, RealmObject> table = table(object.getClass());
            @SuppressWarnings("unchecked")
            E stored = (E) table.get(key);
            // A new object is stored as it is here, where Realm would store and return a managed
            // copy.
            if (stored == null) {
                table.put(key, object);
                object.realm = this;
                return object;
            }
            for (Field field : object.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(stored, field.get(object));
                }
            }
            return stored;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized void remove(RealmObject object) {
        table(object.getClass()).values().remove(object);
        object.realm = null;
    }

    private Map<Object, RealmObject> table(Class<?> clazz) {
        Map<Object, RealmObject> table = mTables.get(clazz);
        if (table == null) {
            table = new LinkedHashMap<>();
            mTables.put(clazz, table);
        }
        return table;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key");
    }
}

package md.apps.nddrjournal.data.util;

import android.util.Log;

import io.realm.RealmQuery;

import java.util.AbstractList;

/**
 * Utility class for common Realm functionality.
 */
public class RealmUtils {
    /**
     * Logs the elements in a Realm AbstractList.
     *
     * @param data AbstractList data to log.
     * @param <T>  Generic Type.
     */
    public static <T> void logResults(AbstractList<T> data) {
        // A null or empty list logs a note and writes no element lines.
        if (emptyOrNull(data)) return;

        for (T element : data)
            Log.d("Realm -> logElement", element.toString());
    }

    /**
     * Returns true for null or empty and logs which case applied. The return is false only when at
     * least one element exists.
     */
    public static boolean emptyOrNull(AbstractList result) {
        if (result == null) {
            Log.d("Realm -> logResults", "result set is null");
        } else if (result.size() <= 0) {
            Log.d("Realm -> logResults", "result set is empty");
        } else {
            return false;
        }

        return true;
    }

    /**
     * Gets the next primary key associated with a Realm object.
     * The key is the max key used PLUS one.
     *
     * @param query     RealmQuery used to find the next primary key.
     * @param initialPK Initial Primary Key to use should there be no objects in the Realm
     * @return The next id to use for a Realm object.
     */
    public static int nextPrimaryKey(RealmQuery query, int initialPK) {
        // Assumes the queried type has a numeric "id" field. For example, a max of 41 yields 42,
        // and with no rows initialPK is returned.
        Number lastUsedPK = query.max("id");
        if (lastUsedPK != null)
            return lastUsedPK.intValue() + 1;
        return initialPK;
    }
}

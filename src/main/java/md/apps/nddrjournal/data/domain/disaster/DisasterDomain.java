/*
 * Reads, adds and removes Disaster records in the Realm store, opening the Realm through the
 * context on each call. readDisasters returns the query results as they stand in the store, and
 * each new disaster is numbered through RealmUtils.nextPrimaryKey. Deleting a disaster removes its
 * details first, all in one transaction.
 */
package md.apps.nddrjournal.data.domain.disaster;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import md.apps.nddrjournal.data.entities.Detail;
import md.apps.nddrjournal.data.entities.Disaster;
import md.apps.nddrjournal.data.util.RealmUtils;

public class DisasterDomain implements IDisasterDomain {
    /**
     * Passed to RealmUtils.nextPrimaryKey as the start for disaster ids.
     */
    private static final int INITIAL_PRIMARY_KEY = 1;

    private final Context mContext;

    public DisasterDomain(@NonNull Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public List<Disaster> readDisasters() {
        return Realm.getInstance(mContext).where(Disaster.class).findAll();
    }

    @Nullable
    @Override
    public Disaster readDisaster(int id) {
        return Realm.getInstance(mContext).where(Disaster.class).equalTo("id", id).findFirst();
    }

    @Nullable
    @Override
    public Integer createDisaster(@NonNull final Disaster disaster) {
        // A failure inside the transaction cancels it and is turned into a null id; otherwise the
        // id set on the caller's object inside the transaction is returned.
        try {
            Realm.getInstance(mContext).executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    disaster.setId(RealmUtils.nextPrimaryKey(realm.where(Disaster.class), INITIAL_PRIMARY_KEY));
                    realm.copyToRealmOrUpdate(disaster);
                }
            });
        } catch (RuntimeException e) {
            return null;
        }
        return disaster.getId();
    }

    @Override
    public void deleteDisasters(@NonNull final List<Disaster> disasters) {
        Realm.getInstance(mContext).executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Disaster disaster : disasters) {
                    // A copy, since a deleted detail leaves the list it is read from.
                    for (Detail detail : new ArrayList<>(disaster.getDetails())) {
                        detail.removeFromRealm();
                    }
                    // Removed after its details, whose list can't be read once the disaster is
                    // gone.
                    disaster.removeFromRealm();
                }
            }
        });
    }
}

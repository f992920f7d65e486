/*
 * Reads, adds, changes and removes Detail records in the Realm store, opening the Realm through
 * the context on each call. Writes run inside executeTransaction, so a step that throws leaves
 * nothing half-written. A new detail is numbered and linked into its disaster's list in one
 * transaction, and deleteDetails undoes that link before removing it.
 */
package md.apps.nddrjournal.data.domain.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.realm.Realm;

import java.util.List;

import md.apps.nddrjournal.data.entities.Detail;
import md.apps.nddrjournal.data.entities.Disaster;
import md.apps.nddrjournal.data.util.RealmUtils;

public class DetailDomain implements IDetailDomain {
    /**
     * Passed to RealmUtils.nextPrimaryKey as the start for detail ids.
     */
    private static final int INITIAL_PRIMARY_KEY = 1;

    private final Context mContext;

    public DetailDomain(@NonNull Context context) {
        mContext = context;
    }

    @Nullable
    @Override
    public Detail readDetail(int id) {
        return Realm.getInstance(mContext).where(Detail.class).equalTo("id", id).findFirst();
    }

    @Override
    public void createDetail(final int disasterId, @NonNull final Detail detail) {
        Realm.getInstance(mContext).executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Disaster disaster = realm.where(Disaster.class).equalTo("id", disasterId).findFirst();
                // The id is set before the copy so the stored copy carries it; the disaster's list
                // holds the managed object that copyToRealmOrUpdate returns, not the argument.
                detail.setId(RealmUtils.nextPrimaryKey(realm.where(Detail.class), INITIAL_PRIMARY_KEY));
                disaster.getDetails().add(realm.copyToRealmOrUpdate(detail));
            }
        });
    }

    @Override
    public void updateDetail(@NonNull final Detail detail) {
        Realm.getInstance(mContext).executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(detail);
            }
        });
    }

    @Override
    public void deleteDetails(@NonNull final List<Detail> details) {
        Realm.getInstance(mContext).executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Every disaster is scanned, so a detail leaves any list holding it before the
                // object itself is removed.
                for (Disaster disaster : realm.where(Disaster.class).findAll()) {
                    disaster.getDetails().removeAll(details);
                }
                for (Detail detail : details) {
                    detail.removeFromRealm();
                }
            }
        });
    }
}

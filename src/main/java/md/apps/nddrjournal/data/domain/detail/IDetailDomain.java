package md.apps.nddrjournal.data.domain.detail;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import md.apps.nddrjournal.data.entities.Detail;

/**
 * Storage of damage details. DataModule provides a single DetailDomain for it, built on the
 * application context.
 */
public interface IDetailDomain {
    /**
     * Null when no detail has this id.
     */
    @Nullable
    Detail readDetail(int id);

    /**
     * Stores the detail under a new id and adds it to the details of that disaster.
     */
    void createDetail(int disasterId, @NonNull Detail detail);

    /**
     * Replaces the stored detail with the same id, media included.
     */
    void updateDetail(@NonNull Detail detail);

    /**
     * Removes the details from the store and from their disaster's list.
     */
    void deleteDetails(@NonNull List<Detail> details);
}

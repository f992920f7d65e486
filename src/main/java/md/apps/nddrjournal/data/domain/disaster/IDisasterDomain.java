package md.apps.nddrjournal.data.domain.disaster;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import md.apps.nddrjournal.data.entities.Disaster;

/**
 * Storage of disasters. DataModule provides a single DisasterDomain for it.
 */
public interface IDisasterDomain {
    /**
     * Empty, never null, when no disaster is stored.
     */
    @NonNull
    List<Disaster> readDisasters();

    /**
     * Null when no disaster has this id.
     */
    @Nullable
    Disaster readDisaster(int id);

    /**
     * Stores the disaster under a new id and returns that id, or null when it can't be saved.
     */
    @Nullable
    Integer createDisaster(@NonNull Disaster disaster);

    /**
     * Removes the disasters together with their details.
     */
    void deleteDisasters(@NonNull List<Disaster> disasters);
}

/*
 * Exports disasters or details to a file, reporting the written file or the failure through the
 * listener.
 */
package md.apps.nddrjournal.data.domain.export;

import android.support.annotation.NonNull;

import java.util.List;

import md.apps.nddrjournal.data.entities.Detail;
import md.apps.nddrjournal.data.entities.Disaster;

public interface IExportDomain {
    void exportDisasters(@NonNull List<Disaster> disasters, @NonNull ExportResponseListener listener);

    void exportDetails(@NonNull List<Detail> details, @NonNull ExportResponseListener listener);
}

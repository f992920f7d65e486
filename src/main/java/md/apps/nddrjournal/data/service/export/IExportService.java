/*
 * Entry points for exporting lists of disasters or details; neither returns a result, and the
 * implementation shown reports outcomes through an ExportEvent.
 */
package md.apps.nddrjournal.data.service.export;

import android.support.annotation.NonNull;

import java.util.List;

import md.apps.nddrjournal.data.entities.Detail;
import md.apps.nddrjournal.data.entities.Disaster;

public interface IExportService {
    //region Export

    void exportDisasters(@NonNull List<Disaster> disasters);

    void exportDetails(@NonNull List<Detail> details);

    //endregion

}

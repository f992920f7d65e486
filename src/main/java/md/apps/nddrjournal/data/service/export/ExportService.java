/*
 * Starts exports by handing entity lists to an export domain, passing itself as the callback. It
 * then turns each success or failure callback into an ExportEvent posted on the default EventBus.
 * A success event carries the file Uri, and a failure event carries null, which subscribers read
 * as failure. Only subscribers registered on the bus when a callback runs see the result.
 */
package md.apps.nddrjournal.data.service.export;

import android.net.Uri;
import android.support.annotation.NonNull;

import de.greenrobot.event.EventBus;

import java.util.List;

import md.apps.nddrjournal.data.domain.export.ExportResponseListener;
import md.apps.nddrjournal.data.domain.export.IExportDomain;
import md.apps.nddrjournal.data.entities.Detail;
import md.apps.nddrjournal.data.entities.Disaster;
import md.apps.nddrjournal.data.event.ExportEvent;

public class ExportService implements ExportResponseListener, IExportService {
    //region Fields

    private final IExportDomain exportDomain;

    //endregion

    //region Constructor

    public ExportService(@NonNull IExportDomain exportDomain) {
        this.exportDomain = exportDomain;
    }

    //endregion

    //region Export

    @Override
    public void exportDisasters(@NonNull List<Disaster> disasters) {
        // The domain reports back through the four listener methods below rather than by return
        // value.
        this.exportDomain.exportDisasters(disasters, this);
    }

    @Override
    public void exportDetails(@NonNull List<Detail> details) {
        this.exportDomain.exportDetails(details, this);
    }

    //endregion

    //region Listeners

    @Override
    public void onExportDisastersSuccess(Uri uri) {
        EventBus.getDefault().post(new ExportEvent(uri));
    }

    @Override
    public void onExportDisastersFailure(Exception ex) {
        // The exception is not passed on, so listeners can tell failure only by the null Uri.
        EventBus.getDefault().post(new ExportEvent(null));
    }

    @Override
    public void onExportDetailsSuccess(Uri uri) {
        EventBus.getDefault().post(new ExportEvent(uri));
    }

    @Override
    public void onExportDetailsFailure(Exception ex) {
        EventBus.getDefault().post(new ExportEvent(null));
    }

    //endregion
}

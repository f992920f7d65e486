package md.apps.nddrjournal.data.domain.export;

import android.net.Uri;

/**
 * Told how an export ended: the written file, or why it could not be written.
 */
public interface ExportResponseListener {
    /**
     * Each export calls exactly one of its two methods, on the thread that started the export.
     */
    void onExportDisastersSuccess(Uri uri);

    void onExportDisastersFailure(Exception ex);

    void onExportDetailsSuccess(Uri uri);

    void onExportDetailsFailure(Exception ex);
}

/*
 * Builds rows of strings from disasters or details, writes them through one shared writer and
 * reports the outcome to the listener instead of throwing. Both exports put the header row first
 * and format dates with DisasterFormatter. Any exception from writing goes to the matching failure
 * callback; the success callback runs outside the try, so an exception it throws is not reported
 * as a failed export.
 */
package md.apps.nddrjournal.data.domain.export;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import md.apps.nddrjournal.data.entities.Detail;
import md.apps.nddrjournal.data.entities.Disaster;
import md.apps.nddrjournal.data.entities.Media;
import md.apps.nddrjournal.ui.util.formatter.DisasterFormatter;

/**
 * Writes the chosen items as a CSV file, a header line and a row per item, in the app's external
 * files folder.
 */
public class ExportDomain implements IExportDomain {
    /**
     * Fixed names, so each export of a kind overwrites the last file, as FileOutputStream
     * truncates it.
     */
    private static final String DISASTERS_FILE = "disasters.csv";
    private static final String DETAILS_FILE = "details.csv";

    private final Context mContext;

    public ExportDomain(@NonNull Context context) {
        mContext = context;
    }

    @Override
    public void exportDisasters(@NonNull List<Disaster> disasters, @NonNull ExportResponseListener listener) {
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Title", "Date", "Description"});
        for (Disaster disaster : disasters) {
            rows.add(new String[]{disaster.getTitle(), DisasterFormatter.formatTime(disaster.getDate()),
                    disaster.getDescription()});
        }
        Uri uri;
        try {
            uri = write(DISASTERS_FILE, rows);
        } catch (Exception e) {
            listener.onExportDisastersFailure(e);
            return;
        }
        listener.onExportDisastersSuccess(uri);
    }

    @Override
    public void exportDetails(@NonNull List<Detail> details, @NonNull ExportResponseListener listener) {
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Title", "Date", "Category", "Description", "Photos"});
        for (Detail detail : details) {
            // Photo Uris joined by single spaces, skipping empty slots: a, null, b gives "a b".
            StringBuilder photos = new StringBuilder();
            for (Media media : detail.getMediaItems()) {
                if (media.getUri() != null) {
                    photos.append(photos.length() == 0 ? "" : " ").append(media.getUri());
                }
            }
            rows.add(new String[]{detail.getTitle(), DisasterFormatter.formatTime(detail.getDate()),
                    detail.getCategory(), detail.getDescription(), photos.toString()});
        }
        Uri uri;
        try {
            uri = write(DETAILS_FILE, rows);
        } catch (Exception e) {
            listener.onExportDetailsFailure(e);
            return;
        }
        listener.onExportDetailsSuccess(uri);
    }

    private Uri write(String fileName, List<String[]> rows) throws Exception {
        File file = new File(mContext.getExternalFilesDir(null), fileName);
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            for (String[] row : rows) {
                for (int i = 0; i < row.length; i++) {
                    // A comma goes before every value but the first.
                    writer.write(i == 0 ? "" : ",");
                    writer.write(toCsvValue(row[i]));
                }
                // Rows end in CR LF, the CSV line ending; the writer is closed in finally even
                // when a write fails.
                writer.write("\r\n");
            }
        } finally {
            writer.close();
        }
        return Uri.fromFile(file);
    }

    /**
     * A value holding a comma, a quote or a line break is quoted, its quotes doubled.
     */
    static String toCsvValue(String value) {
        if (value == null) {
            return "";
        }
        // Example: He said "hi", ok becomes "He said ""hi"", ok"; a plain value is written as it
        // is and null becomes empty.
        if (value.contains(",") || value.contains("\"") || value.contains("\n") || value.contains("\r")) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }
}

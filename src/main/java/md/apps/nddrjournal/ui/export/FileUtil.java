/*
 * Reads the display name and the byte size of a content Uri by querying the ContentResolver. Both
 * lookups read the first row of the result and return null when there is no row or when anything
 * throws. In every case the cursor is closed in the finally block.
 */
package md.apps.nddrjournal.ui.export;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.lang.ref.WeakReference;

public class FileUtil {

    /**
     * Held weakly so this helper does not keep the Context alive. If the Context has been
     * collected, get() returns null, the call below throws, and that is caught, so the result is
     * null.
     */
    private final WeakReference<Context> mContext;

    public FileUtil(@NonNull Context context) {
        mContext = new WeakReference<>(context);
    }

    @Nullable
    public String getFileName(Uri uri) {
        String result = null;
        Cursor cursor = null;
        try {
            cursor = mContext.get().getContentResolver().query(uri, null, null, null, null);
            // A null cursor throws here, and that is caught, so the method returns null instead of
            // failing.
            if (cursor.moveToFirst()) {
                int nameIndexPosition = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                result = cursor.getString(nameIndexPosition);
            }
        } catch (Exception e) {
            // This is the only failure that gets logged; getFileSize drops its exceptions
            // silently.
            Log.wtf("filename exception", e.getMessage());
            e.printStackTrace();
            //No worries
        } finally {
            // The cursor is closed on success and on failure alike, so the query never leaks.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    @Nullable
    public Long getFileSize(Uri uri) {
        Long result = null;
        Cursor cursor = null;
        try {
            cursor = mContext.get().getContentResolver().query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                int sizeIndexPosition = cursor.getColumnIndex(OpenableColumns.SIZE);
                result = cursor.getLong(sizeIndexPosition);
            }
        } catch (Exception ignore) {
            //No worries
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }
}

package md.apps.nddrjournal.data.event;

import android.net.Uri;
import android.support.annotation.Nullable;

/**
 * Posted when an export ends: the written file, or null when it failed.
 */
public class ExportEvent {
    @Nullable
    public final Uri fileUri;

    public ExportEvent(@Nullable Uri fileUri) {
        this.fileUri = fileUri;
    }
}

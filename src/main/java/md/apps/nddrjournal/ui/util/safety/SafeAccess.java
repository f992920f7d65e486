package md.apps.nddrjournal.ui.util.safety;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

public class SafeAccess {
    private SafeAccess() {}

    /**
     * remove empty strings from possible usecases.
     *
     * @param imageUrl which can be empty or null or not.
     * @return null if empty and same as param is not empty
     */
    @Nullable
    public static String emptyToNull(@Nullable String imageUrl) {
        return TextUtils.isEmpty(imageUrl) ? null : imageUrl;
    }

    /**
     * Returns null when target is null or its toString throws.
     */
    @Nullable
    public static <T> String toStringOrNull(T target) {
        String s = null;
        try {
            s = target.toString();
        } catch (Exception ignored) {}
        return s;
    }

    @Nullable
    public static Uri toUriOrNull(@Nullable String uri) {
        // Returns null rather than failing when parsing throws.
        Uri parsed = null;
        try {
            parsed = Uri.parse(uri);
        } catch (Exception ignored) {}
        return parsed;
    }

    /**
     * True for an empty argument list; false as soon as any argument is null.
     */
    public static boolean notNull(Object... objects) {
        for (Object object: objects) {
            if (object == null)
                return false;
        }
        return true;
    }
}

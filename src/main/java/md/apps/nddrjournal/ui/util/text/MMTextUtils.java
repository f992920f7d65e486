package md.apps.nddrjournal.ui.util.text;

import android.text.TextUtils;
import android.widget.TextView;

public class MMTextUtils {

    private MMTextUtils() { throw new AssertionError("no instances");}

    /**
     * True if any argument is null or empty; false when no arguments are given.
     */
    public static boolean isEmpty(CharSequence... targets) {
        for (CharSequence element: targets) {
            if (TextUtils.isEmpty(element)) return true;
        }
        return false;
    }

    public static boolean isEmpty(TextView... targets) {
        for (TextView view: targets) {
            // A null view throws here instead of counting as empty.
            if (TextUtils.isEmpty(view.getText())) return true;
        }
        return false;
    }
}

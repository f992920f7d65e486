/*
 * Static helpers that move an EditText's cursor and switch its text between masked and visible
 * password input. Each takes an int that its @IntDef checks only at compile time. At run time, a
 * value outside the listed constants matches no case and leaves the field unchanged, as does a
 * null field.
 */
package md.apps.nddrjournal.ui.util.text;

import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.widget.EditText;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MMInputUtils {
    private MMInputUtils() {throw new AssertionError("no instances");}

    @IntDef({CursorPosition.CURSOR_POSITION_BEGINNING, CursorPosition.CURSOR_POSITION_ENDING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CursorPosition {
        // Fields declared in an annotation type are implicitly public static final, so these act
        // as ordinary constants.
        int CURSOR_POSITION_BEGINNING = 0, CURSOR_POSITION_ENDING = 1;
    }

    @IntDef({MASK_VISIBILITY_SHADOWED, MASK_VISIBILITY_UNSHADOWED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InputMaskVisibility {}

    public static final int
            MASK_VISIBILITY_SHADOWED = 0,
            MASK_VISIBILITY_UNSHADOWED = 1;

    /** Moves the cursor to the beginning or the end of the field. */
    public static void setCursorPosition(@Nullable EditText inputField, @CursorPosition int cursorPosition) {
        if (inputField != null) {
            switch (cursorPosition) {
                case CursorPosition.CURSOR_POSITION_BEGINNING:
                    inputField.setSelection(0);
                    break;
                case CursorPosition.CURSOR_POSITION_ENDING:
                    // length() is the text's character count, so for five characters the cursor
                    // goes to index 5, after the last one.
                    inputField.setSelection(inputField.length());
                    break;
            }
        }
    }

    /**
     * setInputType replaces the whole input type, so flags set earlier, such as multi-line, are
     * dropped by either branch.
     */
    public static void setMaskVisibility(@Nullable EditText inputField, @InputMaskVisibility int maskVisibility) {
        if (inputField != null) {
            switch (maskVisibility) {
                case MASK_VISIBILITY_SHADOWED:
                    // The variation counts only together with its class, TYPE_CLASS_TEXT.
                    inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
                case MASK_VISIBILITY_UNSHADOWED:
                    inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    break;
            }
        }
    }

}

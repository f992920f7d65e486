/*
 * Checks that setMaskVisibility switches one EditText between a masked password field and a
 * visible one, judged by its input type and transformation method.
 */
package md.apps.nddrjournal.ui.util.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import md.apps.nddrjournal.AppTestCase;

import org.junit.Test;

public class MMInputUtilsTest extends AppTestCase {

    @Test
    public void theMaskHidesAndShowsATextField() {
        EditText field = new EditText(application());

        MMInputUtils.setMaskVisibility(field, MMInputUtils.MASK_VISIBILITY_SHADOWED);
        // The shadowed mode needs the text class with the password variation, plus a
        // PasswordTransformationMethod that draws each character as a dot.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, field.getInputType());
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);

        MMInputUtils.setMaskVisibility(field, MMInputUtils.MASK_VISIBILITY_UNSHADOWED);
        // The unshadowed mode uses the visible-password variation and must drop the password
        // transformation, so the same field shows its text again.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, field.getInputType());
        assertFalse(field.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}

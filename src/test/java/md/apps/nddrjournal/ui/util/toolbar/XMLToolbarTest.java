/*
 * Checks that an XMLToolbar built from attributes that set only a background keeps that colour.
 */
package md.apps.nddrjournal.ui.util.toolbar;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;

import md.apps.nddrjournal.AppTestCase;
import md.apps.nddrjournal.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class XMLToolbarTest extends AppTestCase {

    @Test
    public void withoutItsOwnColourTheToolbarKeepsTheLayoutsBackground() {
        // The attribute set holds only android:background, as a layout would give it. The
        // ColorDrawable cast below fails if the toolbar swapped in another drawable.
        XMLToolbar toolbar = new XMLToolbar(application(), Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "@color/colorPrimaryDark").build());
        assertEquals(application().getResources().getColor(R.color.colorPrimaryDark),
                ((ColorDrawable) toolbar.getBackground()).getColor());
    }
}

/*
 * Lists the choices offered for an image, each tied to a string resource that labels it in a
 * picker; the constant order is the display order, so a list position maps back to a constant by
 * index.
 */
package md.apps.nddrjournal.ui.dialog.imageoptions;

import android.support.annotation.StringRes;

import md.apps.nddrjournal.R;

public enum ImageOption {
    CAMERA(R.string.image_option_camera),
    GALLERY(R.string.image_option_gallery),
    DELETE(R.string.image_option_delete);

    //  ==============================================================================
    //  Fields
    //  ==============================================================================

    private static ImageOption[] sValues = ImageOption.values();

    @StringRes
    private int mStringResId;

    //  ==============================================================================
    //  Constructors
    //  ==============================================================================

    ImageOption(int stringResId) {
        mStringResId = stringResId;
    }

    //  ==============================================================================
    //  Public Methods
    //  ==============================================================================

    @StringRes
    public int getStringResource() {
        return mStringResId;
    }

    /**
     * Returns the array cached once instead of calling values(), which copies on each call; every
     * caller shares it, with CAMERA at 0, GALLERY at 1 and DELETE at 2.
     */
    public static ImageOption[] getValues() {
        return sValues;
    }
}

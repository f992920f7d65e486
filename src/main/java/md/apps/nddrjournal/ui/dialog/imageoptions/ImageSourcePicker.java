/*
 * Shows a list dialog of the image options, labelled from their string resources, and reports the
 * tapped option to the selection delegate inherited from DialogDelegate. The dialog is built on
 * the first show that has a Context and is reused after that.
 */
package md.apps.nddrjournal.ui.dialog.imageoptions;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import md.apps.nddrjournal.R;
import md.apps.nddrjournal.ui.dialog.DialogDelegate;

public class ImageSourcePicker extends DialogDelegate<ImageOption> {

    //  ==============================================================================
    //  Constructors
    //  ==============================================================================

    public ImageSourcePicker(@NonNull Context context) {
        super(context);
    }

    //  ==============================================================================
    //  Public Methods
    //  ==============================================================================

    public void show() {
        Context context = getContextReference();
        // If the context reference is gone, nothing is built or shown.
        if (context != null) {
            if (mAlertDialog == null) {
                int size = ImageOption.getValues().length;
                CharSequence[] options = new CharSequence[size];
                // Labels are filled in ImageOption order so each row position of the dialog lines
                // up with an index into getValues.
                for (int i = 0; i < size; i++) {
                    int res = ImageOption.getValues()[i].getStringResource();
                    options[i] = context.getString(res);
                }
                mAlertDialog = new MaterialDialog.Builder(context)
                    .items(options)
                    .autoDismiss(true)
                    .positiveText("Ok")
                    .title("Select Image Option")
                    .positiveColorRes(R.color.disaster_green)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position,
                            CharSequence text) {
                            // Maps the tapped row back by index, e.g. position 1 gives GALLERY;
                            // autoDismiss then closes the dialog.
                            mSelectionDelegate.emitSelection(ImageOption.getValues()[position]);
                        }
                    })
                    .build();
            }
            mAlertDialog.show();
        }
    }
}

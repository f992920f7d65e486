/*
 * Presents the disaster options as a Material list dialog and hands the tapped option to an
 * ItemSelectionDelegate, whose listener is set through setSelectionListener. Labels are resolved
 * from string resources once in the constructor, while the dialog itself is built on the first
 * show and reused. The Context is held weakly, and onDestroy clears it.
 */
package md.apps.nddrjournal.ui.dialog.option;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.ref.WeakReference;

import md.apps.nddrjournal.ui.util.selection.ItemSelectionDelegate;
import md.apps.nddrjournal.ui.util.selection.OnSelectionListener;

public class OptionPickerDelegate {

    //  ==============================================================================
    //  Fields
    //  ==============================================================================

    @NonNull
    private final WeakReference<Context> mContext;

    @NonNull
    private final ItemSelectionDelegate<DisasterOption> mSelectionDelegate;

    /**
     * Holds one label per DisasterOption in the same order, so a dialog row position is also an
     * index into DisasterOption.getValues().
     */
    @NonNull
    private final String[] mDisasterOptions;

    @Nullable
    private MaterialDialog mOptionPicker;

    //  ==============================================================================
    //  Constructors
    //  ==============================================================================

    public OptionPickerDelegate(@NonNull Context context) {
        mContext = new WeakReference<>(context);
        mSelectionDelegate = new ItemSelectionDelegate<>();

        mDisasterOptions = new String[DisasterOption.getValues().length];

        int size = DisasterOption.getValues().length;
        for (int i = 0; i < size; i++) {
            int res = DisasterOption.getValues()[i].getStringResId();
            // The reference was set from the constructor argument just above, so get() returns
            // that same context here.
            mDisasterOptions[i] = mContext.get().getString(res);
        }
    }

    //  ==============================================================================
    //  Public Methods
    //  ==============================================================================

    public void setSelectionListener(
        @Nullable OnSelectionListener<DisasterOption> selectionListener) {
        mSelectionDelegate.setSelectionListener(selectionListener);
    }

    /**
     * Drops the context reference; a dialog already built is kept and stays usable through show
     * and hide.
     */
    public void onDestroy() {
        mContext.clear();
    }

    public void hide() {
        if (mOptionPicker != null) {
            mOptionPicker.hide();
        }
    }

    public void show() {
        if (mOptionPicker == null) {
            mOptionPicker = new MaterialDialog.Builder(mContext.get())
                .items(mDisasterOptions)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position,
                        CharSequence text) {
                        // Position maps straight to the constant, e.g. the second row, position 1,
                        // emits SAFETY.
                        mSelectionDelegate.emitSelection(DisasterOption.getValues()[position]);
                    }
                })
                .negativeText("Dismiss")
                .autoDismiss(true)
                .build();
        }
        mOptionPicker.show();
    }
}

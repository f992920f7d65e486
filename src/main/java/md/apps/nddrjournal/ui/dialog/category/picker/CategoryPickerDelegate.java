/*
 * Shows a single-choice list of every Category and reports the tapped one through a selection
 * delegate. The display labels are resolved once in the constructor, and the dialog is built on
 * the first show and then reused. The list index maps straight back to an enum constant, so the
 * label array and the enum must keep the same order.
 */
package md.apps.nddrjournal.ui.dialog.category.picker;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import java.lang.ref.WeakReference;

import md.apps.nddrjournal.ui.dialog.category.Category;
import md.apps.nddrjournal.ui.util.selection.ItemSelectionDelegate;
import md.apps.nddrjournal.ui.util.selection.OnSelectionListener;

public class CategoryPickerDelegate {
    @Nullable
    private AlertDialog mCategoryPicker;
    @NonNull
    private final WeakReference<Context> mContext;
    @NonNull
    private final String[] mCategoryItems;
    @NonNull
    private final ItemSelectionDelegate<Category> mSelectionDelegate;

    public CategoryPickerDelegate(@NonNull Context context) {
        mSelectionDelegate = new ItemSelectionDelegate<>();
        mContext = new WeakReference<>(context);

        // Index i holds the resolved label of the i-th constant of getValues(), so a tapped index
        // maps straight back to its constant.
        mCategoryItems = new String[Category.getValues().length];

        for (int i = 0, length = Category.getValues().length; i < length; i++) {
            @StringRes int resId = Category.getValues()[i].getStringResId();
            // Uses the Context at construction time, so the labels stay fixed in that Context's
            // language for the lifetime of this helper.
            mCategoryItems[i] = mContext.get().getString(resId);
        }
    }

    public void setSelectionListener(@Nullable OnSelectionListener<Category> listener) {
        mSelectionDelegate.setSelectionListener(listener);
    }

    public void onDestroy() {
        mContext.clear();
    }

    public void hide() {
        if (mCategoryPicker != null) {
            mCategoryPicker.hide();
        }
    }

    public void show() {
        // Built lazily once and reused afterwards, so later shows reopen the same dialog with the
        // same listener.
        if (mCategoryPicker == null) {
            mCategoryPicker = new AlertDialog.Builder(mContext.get())
                    .setItems(mCategoryItems, dialogSelectionListener)
                    .create();
        }

        mCategoryPicker.show();
    }

    /**
     * Assigned during construction, before any show can run, so the dialog built in show always
     * receives a non-null listener.
     */
    protected final DialogInterface.OnClickListener dialogSelectionListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is the tapped row index. Category.values() has the same order as the label
            // array, so which selects the matching constant.
            Category category = Category.values()[which];
            mSelectionDelegate.emitSelection(category);
        }
    };
}

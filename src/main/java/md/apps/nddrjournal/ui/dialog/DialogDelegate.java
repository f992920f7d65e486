/*
 * Base class for dialog helpers that report a picked item of type T. It holds the Context only
 * weakly, a nullable dialog that hide acts on, and a selection delegate that forwards a pick to
 * whatever listener was set.
 */
package md.apps.nddrjournal.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.ref.WeakReference;

import md.apps.nddrjournal.ui.util.selection.ItemSelectionDelegate;
import md.apps.nddrjournal.ui.util.selection.OnSelectionListener;

public abstract class DialogDelegate<T> {
    @Nullable
    protected MaterialDialog mAlertDialog;
    /**
     * Weak so that this helper does not keep the Context alive. After onDestroy clears it,
     * getContextReference returns null.
     */
    @NonNull
    protected WeakReference<Context> mContext;
    @NonNull
    protected final ItemSelectionDelegate<T> mSelectionDelegate;

    public DialogDelegate(@NonNull Context context) {
        mContext = new WeakReference<>(context);
        mSelectionDelegate = new ItemSelectionDelegate<>();
    }

    public void setSelectionListener(@Nullable OnSelectionListener<T> listener) {
        mSelectionDelegate.setSelectionListener(listener);
    }

    public void onDestroy() {
        mContext.clear();
    }

    /**
     * Does nothing while mAlertDialog is null.
     */
    public void hide() {
        if (mAlertDialog != null) {
            mAlertDialog.hide();
        }
    }

    @Nullable
    protected Context getContextReference() {
        return mContext.get();
    }
}

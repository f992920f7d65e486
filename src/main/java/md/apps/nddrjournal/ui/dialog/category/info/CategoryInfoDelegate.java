/*
 * Shows a two-button message dialog about categories and passes the button clicks to the listeners
 * the caller supplies. It holds the Context weakly, like the other dialog helpers. A call to show
 * builds a fresh dialog each time, while hide only hides the most recent one.
 */
package md.apps.nddrjournal.ui.dialog.category.info;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import java.lang.ref.WeakReference;

import md.apps.nddrjournal.R;

public class CategoryInfoDelegate {
    @Nullable
    AlertDialog mCategoryInfo;
    @NonNull
    private final WeakReference<Context> mContext;

    public CategoryInfoDelegate(@NonNull Context context) {
        mContext = new WeakReference<>(context);
    }

    public void onDestroy() {
        mContext.clear();
    }

    @Nullable
    private Context getContextReference() {
        return mContext.get();
    }

    public void hide() {
        if (mCategoryInfo != null) {
            mCategoryInfo.hide();
        }
    }


    public void show(@Nullable DialogInterface.OnClickListener positiveListener, @Nullable DialogInterface.OnClickListener negativeListener) {
        // When the Context has already been cleared or collected, the method only logs and shows
        // nothing.
        if (getContextReference() != null) {
            // The previous dialog is dismissed so that repeated calls never stack several copies
            // on screen.
            if (mCategoryInfo != null) {
                mCategoryInfo.dismiss();
            }

            mCategoryInfo = new AlertDialog.Builder(mContext.get())
                    .setMessage(R.string.category_info_title)
                    .setPositiveButton(R.string.category_info_positive, positiveListener)
                    .setNegativeButton(R.string.category_info_negative, negativeListener)
                    .setCancelable(false)
                    .create();


            if (mCategoryInfo != null) {
                mCategoryInfo.show();

                // The button colors are set after show() because AlertDialog creates its buttons
                // only when it is shown, and getButton returns null before that.
                int color = getContextReference().getResources().getColor(R.color.colorPrimary);
                mCategoryInfo.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
                mCategoryInfo.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
            }
        } else {
            Log.d(getClass().getSimpleName(), "Context is null");
        }
    }
}

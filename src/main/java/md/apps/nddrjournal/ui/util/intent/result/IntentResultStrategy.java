/*
 * Filters activity results and, for one that passes, converts the result intent into a typed value
 * through a subclass's createResult, reporting the outcome to an IntentResultCallback. Each
 * strategy holds an enabled flag and the request code it answers to; onActivityResult checks
 * callback, flag, request code and result code in turn.
 */
package md.apps.nddrjournal.ui.util.intent.result;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public abstract class IntentResultStrategy<T> {

    /**
     * Starts true in the constructor; while false, every result that reaches a registered callback
     * is dropped.
     */
    private boolean mEnabled;
    /**
     * Stays 0, the int default, until setRequestCode is called, so an unconfigured strategy
     * accepts only request code 0.
     */
    private int mRequestCode;

    public IntentResultStrategy() {
        mEnabled = true;
    }

    public final boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public final boolean setEnabled(boolean isEnabled) {
        return mEnabled = isEnabled;
    }

    public final int getRequestCode() {
        return mRequestCode;
    }

    public final void setRequestCode(int requestCode) {
        // A negative code throws before assignment, leaving the earlier code in place; 0 is
        // accepted.
        checkRequestCodeValidity(requestCode);
        mRequestCode = requestCode;
    }

    /**
     * The first failing check decides the drop reason; a disabled strategy reports
     * STRATEGY_DISABLED even when the request code also differs.
     */
    public final void onActivityResult(int requestCode, int resultCode,
                                       Intent data, IntentResultCallback<T> callback) {
        // Without a callback the result is only logged at debug level and createResult never runs.
        if (callback == null) {
            Log.d(getClass().getSimpleName(), Reason.NO_RESULT_CALLBACK_REGISTERED);
        } else if (!isEnabled()) {
            callback.onResultDropped(requestCode, resultCode, prefixReason(Reason.STRATEGY_DISABLED));
        } else if (!matchingRequestCode(requestCode)) {
            callback.onResultDropped(requestCode, resultCode, prefixReason(Reason.NON_MATCHING_REQUEST));
        } else if (!resultOK(resultCode)) {
            callback.onResultDropped(requestCode, resultCode, prefixReason(Reason.RESULT_NOT_OK));
        } else {
            try {
                // onResultSuccess runs inside the try as well, so an exception thrown by the
                // callback itself also arrives at onResultException.
                callback.onResultSuccess(createResult(data));
            } catch (Exception e) {
                callback.onResultException(e);
            }
        }
    }

    private boolean matchingRequestCode(int requestCode) {
        return getRequestCode() == requestCode;
    }

    private boolean resultOK(int resultCode) {
        return Activity.RESULT_OK == resultCode;
    }

    private void checkRequestCodeValidity(int requestCode) {
        if (requestCode < 0) {
            throw new IllegalArgumentException(Reason.REQUEST_NOT_POSITIVE);
        }
    }

    private String prefixReason(String reason) {
        // Example: in GalleryStrategy this yields "GalleryStrategy: requestCodes do not match".
        return String.format("%s: %s", getClass().getSimpleName(), reason);
    }

    /**
     * Runs only after all checks pass; any exception it throws goes to the callback instead of
     * propagating.
     */
    protected abstract T createResult(Intent data) throws Exception;

    private interface Reason {
        String STRATEGY_DISABLED = "IntentResultStrategy is disabled";
        String NO_RESULT_CALLBACK_REGISTERED = "no result callback registered";
        String REQUEST_NOT_POSITIVE = "requestCode must be >= 0";
        String NON_MATCHING_REQUEST = "requestCodes do not match";
        String RESULT_NOT_OK = "resultCode not RESULT_OK";
    }
}

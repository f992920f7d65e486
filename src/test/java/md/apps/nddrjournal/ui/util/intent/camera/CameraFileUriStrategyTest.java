/*
 * Checks that CameraFileUriStrategy, on a RESULT_OK result, reports the same Uri it put in the
 * capture intent's EXTRA_OUTPUT extra.
 */
package md.apps.nddrjournal.ui.util.intent.camera;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import md.apps.nddrjournal.AppTestCase;
import md.apps.nddrjournal.ui.util.intent.result.SimpleResultCallback;

import org.junit.Test;

public class CameraFileUriStrategyTest extends AppTestCase {

    @Test
    public void theResultIsTheFileTheCameraWasToldToWrite() {
        CameraFileUriStrategy strategy = new CameraFileUriStrategy();
        Intent capture = strategy.captureImage();
        // A one-element array lets the anonymous callback store a value that the test reads
        // afterwards.
        final Uri[] result = new Uri[1];
        // The result Intent is null, so the Uri can only come from what the strategy kept when
        // captureImage ran.
        strategy.onActivityResult(0, Activity.RESULT_OK, null, new SimpleResultCallback<Uri>() {
            @Override
            public void onResultSuccess(Uri uri) {
                result[0] = uri;
            }
        });
        // If the callback never ran, result[0] stays null and the assertion fails unless the extra
        // was null too.
        assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), result[0]);
    }
}

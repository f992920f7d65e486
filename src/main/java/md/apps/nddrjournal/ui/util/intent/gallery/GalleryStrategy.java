/*
 * Builds an image-picking intent and turns the returned intent into the picked image's Uri.
 */
package md.apps.nddrjournal.ui.util.intent.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import md.apps.nddrjournal.ui.util.intent.result.IntentResultStrategy;

public class GalleryStrategy extends IntentResultStrategy<Uri> {

    public Intent createFetchImageIntent() {
        Intent fetchImage = new Intent();
        fetchImage.setType("image/*");
        // From KitKat on the picker is opened with ACTION_OPEN_DOCUMENT and CATEGORY_OPENABLE;
        // older versions use ACTION_GET_CONTENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fetchImage.setAction(Intent.ACTION_OPEN_DOCUMENT);
            fetchImage.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            fetchImage.setAction(Intent.ACTION_GET_CONTENT);
        }
        fetchImage.putExtra(MediaStore.EXTRA_OUTPUT, (Uri) null);
        return fetchImage;
    }

    @Override
    protected Uri createResult(Intent data) throws Exception {
        // A null data intent throws here, and onActivityResult reports that through
        // onResultException.
        return data.getData();
    }
}

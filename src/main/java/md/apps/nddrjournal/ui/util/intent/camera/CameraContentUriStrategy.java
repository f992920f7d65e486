/*
 * Takes a full-size photo into a new JPEG in the public Pictures directory, then registers it with
 * the media store and returns its content URI. captureImage creates the file and stores its path
 * in absoluteFilePath, and createResult later reads that path, so the two share state and must run
 * in that order on the same instance. The Context is held weakly, and onDestroy drops it.
 */
package md.apps.nddrjournal.ui.util.intent.camera;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import md.apps.nddrjournal.ui.util.intent.result.IntentResultStrategy;

public class CameraContentUriStrategy extends IntentResultStrategy<Uri> {
  private String absoluteFilePath;
  private final WeakReference<Context> mContext;

  public CameraContentUriStrategy(@NonNull final Context context) {
    super();
    mContext = new WeakReference<>(context);
  }

  public void onDestroy() {
    mContext.clear();
  }

  private File createImageFile() throws IOException {
    File storageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES);
    // Names take the form JPEG_yyyyMMdd_HHmmss_, then a unique part added by createTempFile, then
    // .jpg, so repeated captures get distinct files.
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
  }

  /**
   * Must be called before createResult, because it records the path that createResult reads.
   * Returns null when the file for the photo can't be created.
   */
  public Intent captureImage() {
    File temp;
    try {
      temp = createImageFile();
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
    absoluteFilePath = temp.getAbsolutePath();
    return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
  }

  @Override
  protected Uri createResult(Intent data) throws Exception {
    Uri absoluteFileUri = Uri.parse(absoluteFilePath);

    ContentResolver cr = mContext.get().getContentResolver();
    cr.notifyChange(absoluteFileUri, null);

    // insertImage copies the image at that path into the media store and returns the new entry's
    // content URI as a string, which is parsed at the end.
    String contentUri = MediaStore.Images.Media.insertImage(cr, absoluteFileUri.toString(), null, null);

    // Tell the media scanner about the new file so that it is immediately available to the user.
    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(Uri.fromFile(new File(absoluteFilePath)));
    mContext.get().sendBroadcast(mediaScanIntent);

    return Uri.parse(contentUri);
  }
}

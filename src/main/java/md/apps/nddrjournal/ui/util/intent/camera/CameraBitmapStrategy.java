/*
 * Camera capture that sets no output file, so the camera app returns its picture as a small Bitmap
 * in the "data" extra, which createResult reads back.
 */
package md.apps.nddrjournal.ui.util.intent.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import md.apps.nddrjournal.ui.util.intent.result.IntentResultStrategy;

public class CameraBitmapStrategy extends IntentResultStrategy<Bitmap> {

  public Intent captureImage(){
    return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
  }

  @Override
  protected Bitmap createResult(Intent data) throws Exception {
    return (Bitmap) data.getExtras().get("data");
  }
}

/*
 * Points the camera at a fixed file, test.png under the public DCIM directory, and returns that
 * file's URI as the result. captureImage records the path that createResult rebuilds, and every
 * capture reuses the same name.
 */
package md.apps.nddrjournal.ui.util.intent.camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

import md.apps.nddrjournal.ui.util.intent.result.IntentResultStrategy;

public class CameraFileUriStrategy extends IntentResultStrategy<Uri> {
  private String path;

  public Intent captureImage(){
    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    File output = new File(dir, "test.png");
    path = output.getAbsolutePath();
    return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
  }

  @Override
  protected Uri createResult(Intent data) throws Exception {
    return Uri.fromFile(new File(path));
  }
}

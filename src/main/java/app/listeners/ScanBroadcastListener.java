/*
 * Reacts when the media scanner finishes a file. Kind 0 hands the result to
 * PictureWaterActivity.onImageScanned. Any other kind broadcasts an intent carrying the scanned
 * URI, dismisses the shared loading dialog and posts a SavedPathDialogTask for the stored path.
 */
package app.listeners;

import app.decode.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralverel.tool.activity.PictureWaterActivity;

import app.bitmap.UiUtils;
import app.tasks.SavedPathDialogTask;

public final class ScanBroadcastListener implements MediaScannerConnection.OnScanCompletedListener {
  public final Context context;
  /**
   * The caller's saved path, passed on to the follow-up task; it is kept apart from scannedPath,
   * which the scanner reports.
   */
  public final String path;
  public final int kind;

  public ScanBroadcastListener(Context context, String path, int kind) {
    this.kind = kind;
    this.context = context;
    this.path = path;
  }

  @Override
  public final void onScanCompleted(String scannedPath, Uri uri) {
    switch (kind) {
      case 0: PictureWaterActivity.onImageScanned((PictureWaterActivity) context, path, scannedPath, uri); break;
      default: {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        context.sendBroadcast(intent);
        // The scan callback is not guaranteed to run on the main thread, so the next dialog is
        // posted with runOnUiThread, which requires context to be an Activity.
        UiUtils.loadingDialog.dismiss();
        ((Activity) context).runOnUiThread(new SavedPathDialogTask(context, path, 2));
      } break;
    }
  }
}

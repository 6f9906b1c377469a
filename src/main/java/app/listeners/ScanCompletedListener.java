/*
 * Forwards media-scanner completion to an activity handler, passing the stored path plus the
 * scanned path and URI. Kind 0 goes to ExtractAudioActivity.dispatchFinishExtraction; any other
 * kind goes to PictureClarityActivity.onImageScanned.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralverel.tool.activity.ExtractAudioActivity;
import com.ralverel.tool.activity.PictureClarityActivity;
import com.ralverel.tool.base.BaseActivity;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
  public final BaseActivity activity;
  public final String path;
  public final int kind;

  public ScanCompletedListener(BaseActivity activity, String path, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.path = path;
  }

  /**
   * This may be called off the main thread; the handlers receive the call on whatever thread
   * delivers it.
   */
  @Override
  public final void onScanCompleted(String scannedPath, Uri uri) {
    switch (kind) {
      case 0: ExtractAudioActivity.dispatchFinishExtraction((ExtractAudioActivity) activity, path, scannedPath, uri); break;
      default: PictureClarityActivity.onImageScanned((PictureClarityActivity) activity, path, scannedPath, uri); break;
    }
  }
}

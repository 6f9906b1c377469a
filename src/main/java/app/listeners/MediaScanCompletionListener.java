/*
 * Reacts when MediaScannerConnection finishes scanning a file. Each branch builds an intent with a
 * decoded action, attaches the scanned Uri and broadcasts it. It then closes the shared UiUtils
 * loading dialog and posts a ScanNotifyRunnable with the stored path to the UI thread. Kind 0
 * expects a PictureHideProgress target and posts runnable kind 2; any other kind expects a Context
 * and posts runnable kind 3.
 */
package app.listeners;

import app.decode.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.bitmap.UiUtils;
import app.task.ScanNotifyRunnable;
import com.ralverel.tool.activity.PictureHideProgress;

import java.util.Objects;

public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final Object target;
    public final String path;

    public MediaScanCompletionListener(Object target, String path, int kind) {
        this.kind = kind;
        this.target = target;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        // The scannedPath argument is ignored: the runnable gets the path stored at construction,
        // and the Uri feeds only the broadcast intent.
        switch (this.kind) {
            case 0:
                PictureHideProgress callback = (PictureHideProgress) this.target;
                Objects.requireNonNull(callback);
                Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
                intent.setData(uri);
                callback.activity.context.sendBroadcast(intent);
                UiUtils.loadingDialog.dismiss();
                callback.activity.runOnUiThread(new ScanNotifyRunnable(callback, this.path, 2));
                return;
            default:
                // This Context is later cast to Activity for runOnUiThread, so an application
                // context would throw ClassCastException.
                Context context = (Context) this.target;
                Intent intent2 = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
                intent2.setData(uri);
                context.sendBroadcast(intent2);
                UiUtils.loadingDialog.dismiss();
                ((Activity) context).runOnUiThread(new ScanNotifyRunnable(context, this.path, 3));
                return;
        }
    }
}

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

    public MediaScanCompletionListener(Object obj, String str, int i) {
        this.kind = i;
        this.target = obj;
        this.path = str;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        switch (this.kind) {
            case 0:
                PictureHideProgress pictureHideActivity$1 = (PictureHideProgress) this.target;
                String str2 = this.path;
                Objects.requireNonNull(pictureHideActivity$1);
                Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
                intent.setData(uri);
                pictureHideActivity$1.activity.context.sendBroadcast(intent);
                UiUtils.loadingDialog.dismiss();
                pictureHideActivity$1.activity.runOnUiThread(new ScanNotifyRunnable(pictureHideActivity$1, str2, 2));
                return;
            default:
                Context context = (Context) this.target;
                String str3 = this.path;
                Intent intent2 = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
                intent2.setData(uri);
                context.sendBroadcast(intent2);
                UiUtils.loadingDialog.dismiss();
                ((Activity) context).runOnUiThread(new ScanNotifyRunnable(context, str3, 3));
                return;
        }
    }
}

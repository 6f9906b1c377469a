/*
 * Handles the download button of a dialog that carries a map describing one item. Kind 0 defers to
 * SniffingActivity's download handler. Any other kind dismisses the dialog and queues an Aria HTTP
 * download of a URL read from the map. The file goes to a path built from external storage, the
 * app name and a formatted date. A snackbar then appears whose action is a MultiClickListener of
 * kind 6 on the same owner.
 */
package app.listeners;

import app.decode.StringDecoder;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.bitmap.UriPathResolver;
import app.device.DialogDateUtils;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.activity.WallpaperNextPageReader;
import com.ralverel.tool.databinding.ActivityWallpaperTwoBinding;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

public final class DownloadClickListener2 implements View.OnClickListener {
    public final Object owner;
    public final AlertDialog dialog;
    public final HashMap map;
    public final int kind;

    public DownloadClickListener2(Object owner, AlertDialog dialog, HashMap map, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SniffingActivity.onDownloadClick((SniffingActivity) this.owner, this.dialog, this.map, view);
                return;
            default:
                WallpaperNextPageReader wallpaperCallback = (WallpaperNextPageReader) this.owner;
                // A null owner fails here, before the dialog is dismissed or any download is
                // queued.
                Objects.requireNonNull(wallpaperCallback);
                this.dialog.dismiss();
                // Aria is told to skip its permission and file-occupied checks. The extend field
                // is set from a second map value joined with a decoded suffix.
                HttpBuilderTarget target = Aria.download(wallpaperCallback.activity.context).load(String.valueOf(this.map.get(StringDecoder.decode(new byte[0], new byte[0])))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(this.map.get(StringDecoder.decode(new byte[0], new byte[0])) + StringDecoder.decode(new byte[0], new byte[0]));
                // Target path: storage root, app folder name and a date stamp
                StringBuilder builder = new StringBuilder();
                builder.append(UriPathResolver.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
                builder.append(wallpaperCallback.activity.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
                // DialogDateUtils.appendDate receives the date format and the builder. After it, a
                // final decoded piece completes the path, and create() hands the configured task
                // to Aria.
                DialogDateUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[0], new byte[0])), builder);
                target.setFilePath(builder.append(StringDecoder.decode(new byte[0], new byte[0])).toString()).create();
                Snackbar snackbar = Snackbar.make(((ActivityWallpaperTwoBinding) wallpaperCallback.activity.binding).getRoot(), StringDecoder.decode(new byte[0], new byte[0]), Snackbar.LENGTH_LONG);
                // The snackbar's root view comes from the activity's binding cast to
                // ActivityWallpaperTwoBinding, so the owner's activity must hold that binding
                // type.
                snackbar.setAction(StringDecoder.decode(new byte[0], new byte[0]), new MultiClickListener(wallpaperCallback, 6));
                snackbar.show();
                return;
        }
    }
}

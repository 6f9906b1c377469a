/*
 * Handles the download click in a wallpaper dialog. It closes the dialog and queues an Aria
 * download of the URL held in the item's map. The file goes under external storage, in a path
 * built from the app name and the current date. It then shows a Snackbar whose action is routed
 * through AppClickRouter with kind 5.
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
import com.ralverel.tool.activity.WallpaperHorizontalReader;
import com.ralverel.tool.databinding.ActivityWallpaperSearchBinding;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

public final class WallpaperDownloadClickListener implements View.OnClickListener {
    public final WallpaperHorizontalReader owner;
    public final AlertDialog dialog;
    /**
     * Item data for one wallpaper; values read by decoded keys supply the download URL and the
     * extend field.
     */
    public final HashMap<?, ?> map;

    public WallpaperDownloadClickListener(WallpaperHorizontalReader owner, AlertDialog dialog, HashMap<?, ?> map) {
        this.owner = owner;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        // Fails fast if no reader was given, before the dialog is touched.
        Objects.requireNonNull(owner);
        // The dialog is closed first, so it goes away even if queueing the download throws later.
        dialog.dismiss();
        // Permission and file-path occupancy checks are skipped for this task.
        HttpBuilderTarget target = Aria.download(owner.activity.context)
                .load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The path is assembled in order: storage root, a decoded piece, the app name, another
        // decoded piece, then the current date appended by DialogDateUtils.
        StringBuilder builder = new StringBuilder();
        builder.append(UriPathResolver.getExternalStoragePath());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(owner.activity.getString(R.string.app_name));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DialogDateUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
        // A final decoded suffix ends the path, and create then queues the task.
        target.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString())
                .create();

        // The Snackbar attaches to the layout root, so the activity's binding must be an
        // ActivityWallpaperSearchBinding.
        Snackbar snackbar = Snackbar.make(((ActivityWallpaperSearchBinding) owner.activity.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
        // The action passes the same reader to AppClickRouter with kind 5.
        snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new AppClickRouter(owner, 5));
        snackbar.show();
    }
}

/*
 * Handles a confirm click in a download dialog for one of three screens, chosen by kind. For the
 * atlas and wallpaper screens it dismisses the dialog and queues an Aria HTTP download, taking the
 * URL and extend field from the params map. The file path is built from the storage root, the app
 * name and the current date, and a Snackbar with an action listener is then shown. For the
 * sniffing screen, everything is handed to SniffingActivity. Owner, dialog and params must fit the
 * kind, because owner is cast per case.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.AtlasParseActivity;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.activity.WallpaperTwoActivity;
import com.ralverel.tool.databinding.ActivityAtlasParseBinding;
import com.ralverel.tool.databinding.ActivityWallpaperTwoBinding;

import app.bitmap.UriPathResolver;
import app.device.DialogDateUtils;
import app.decode.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

public final class DownloadDialogClickListener implements View.OnClickListener {

    // Selects which screen's download handler this shared listener runs
    public final int kind;
    public final AlertDialog alertDialog;
    public final HashMap params;

    public final Object owner;

    public DownloadDialogClickListener(Object owner, AlertDialog alertDialog, HashMap params, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.alertDialog = alertDialog;
        this.params = params;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AtlasParseActivity.GetResource wrapper = (AtlasParseActivity.GetResource) owner;
                // A null owner passes the cast, so this check stops before wrapper.activity is
                // read.
                Objects.requireNonNull(wrapper);

                // Dismissing first means the dialog closes even if building the download below
                // throws.
                alertDialog.dismiss();
                // String.valueOf turns a missing key into the text "null", so an absent URL is
                // loaded as that string instead of failing here.
                HttpBuilderTarget target = Aria.download(wrapper.activity.context)
                        .load(String.valueOf(params.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(String.valueOf(params.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));

                // The path is assembled in order: the external storage root, a decoded segment,
                // the app name, another segment, the current time formatted with a decoded
                // SimpleDateFormat pattern, and a final segment.
                StringBuilder builder = new StringBuilder();
                builder.append(UriPathResolver.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(wrapper.activity.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                DialogDateUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // create() runs only after setFilePath, so the download is registered with the
                // finished path.
                target.setFilePath(builder.toString()).create();

                Snackbar snackbar = Snackbar.make(
                        ((ActivityAtlasParseBinding) wrapper.activity.binding).getRoot(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Snackbar.LENGTH_LONG
                );
                // The action listener wraps the same atlas wrapper with kind 0, while the
                // wallpaper case below uses kind 11 on the same listener class.
                snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityClickListener2(wrapper, 0));
                snackbar.show();
                break;
            }

            case 1:
                SniffingActivity.onPlayDownloadClick((SniffingActivity) owner, alertDialog, params, v);
                break;

            default: {
                WallpaperTwoActivity.DownloadPageReader wrapper = (WallpaperTwoActivity.DownloadPageReader) owner;
                Objects.requireNonNull(wrapper);

                alertDialog.dismiss();
                // Unlike kind 0, the extend field is the params value concatenated with a decoded
                // suffix, so a missing key yields "null" followed by that suffix.
                HttpBuilderTarget target = Aria.download(wrapper.activity.context)
                        .load(String.valueOf(params.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(params.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));

                StringBuilder builder = new StringBuilder();
                builder.append(UriPathResolver.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(wrapper.activity.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                DialogDateUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                target.setFilePath(builder.toString()).create();

                Snackbar snackbar = Snackbar.make(
                        ((ActivityWallpaperTwoBinding) wrapper.activity.binding).getRoot(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Snackbar.LENGTH_LONG
                );
                snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityClickListener2(wrapper, 11));
                snackbar.show();
                break;
            }
        }
    }
}

package app.listeners;

import app.decode.StringDecoder;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.bitmap.UriPathResolver;
import app.device.SocketUtils;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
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

    public DownloadClickListener2(Object obj, AlertDialog alertDialog, HashMap hashMap, int i) {
        this.kind = i;
        this.owner = obj;
        this.dialog = alertDialog;
        this.map = hashMap;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SniffingActivity.onDownloadClick((SniffingActivity) this.owner, this.dialog, this.map, view);
                return;
            default:
                WallpaperNextPageReader wallpaperTwoActivity3 = (WallpaperNextPageReader) this.owner;
                AlertDialog alertDialog = this.dialog;
                HashMap hashMap = this.map;
                Objects.requireNonNull(wallpaperTwoActivity3);
                alertDialog.dismiss();
                HttpBuilderTarget target = Aria.download(wallpaperTwoActivity3.activity.context).load(String.valueOf(hashMap.get(StringDecoder.decode(new byte[0], new byte[0])))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(hashMap.get(StringDecoder.decode(new byte[0], new byte[0])) + StringDecoder.decode(new byte[0], new byte[0]));
                // Target path: storage root, app folder name and a date stamp
                StringBuilder builder = new StringBuilder();
                builder.append(UriPathResolver.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
                builder.append(wallpaperTwoActivity3.activity.getString(2131886135));
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
                SocketUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[0], new byte[0])), builder);
                target.setFilePath(builder.append(StringDecoder.decode(new byte[0], new byte[0])).toString()).create();
                Snackbar snackbar = Snackbar.make(((ActivityWallpaperTwoBinding) wallpaperTwoActivity3.activity.binding).getRoot(), StringDecoder.decode(new byte[0], new byte[0]), 0);
                snackbar.setAction(StringDecoder.decode(new byte[0], new byte[0]), new MultiClickListener(wallpaperTwoActivity3, 6));
                snackbar.show();
                return;
        }
    }
}

package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.bitmap.ValueReader;

import com.ralverel.tool.activity.WallpaperHorizontalReader;

import java.util.HashMap;
import java.util.Objects;

import wallpaper.WallpaperClickListener;

public final class WallpaperDialogShowListener implements DialogInterface.OnShowListener {
    public final WallpaperHorizontalReader activity;
    public final AlertDialog dialog;
    public final HashMap map;

    public WallpaperDialogShowListener(
                    WallpaperHorizontalReader activity,
                    AlertDialog alertDialog,
                    HashMap map) {
        this.activity = activity;
        this.dialog = alertDialog;
        this.map = map;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        WallpaperHorizontalReader wallpaperSearchActivity2 = this.activity;
        AlertDialog alertDialog = this.dialog;
        HashMap map = this.map;
        Objects.requireNonNull(wallpaperSearchActivity2);
        View button = alertDialog.getButton(-1);
        View button2 = alertDialog.getButton(-2);
        View button3 = alertDialog.getButton(-3);
        MultiClickListener listener = new MultiClickListener(alertDialog, 5);
        button.setOnClickListener(listener);
        DownloadClickListener4 downloadClickListener4 = new DownloadClickListener4(wallpaperSearchActivity2, alertDialog, (HashMap) map);
        button2.setOnClickListener(downloadClickListener4);
        WallpaperClickListener wallpaperClickListener = new WallpaperClickListener(wallpaperSearchActivity2, (HashMap) map, 2);
        button3.setOnClickListener(wallpaperClickListener);
    }
}

/*
 * Once the wallpaper dialog is shown, replaces the click handling of its three buttons, which
 * exist only after show. Positive goes to MultiClickListener variant 5 with the dialog, negative
 * to WallpaperDownloadClickListener, and neutral to WallpaperClickListener variant 2. The last two
 * share the same map and WallpaperHorizontalReader.
 */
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
                    AlertDialog dialog,
                    HashMap map) {
        this.activity = activity;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Fails with NullPointerException on a null reader before any button is wired.
        Objects.requireNonNull(activity);
        View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        positiveButton.setOnClickListener(new MultiClickListener(dialog, 5));
        negativeButton.setOnClickListener(new WallpaperDownloadClickListener(activity, dialog, map));
        neutralButton.setOnClickListener(new WallpaperClickListener(activity, map, 2));
    }
}

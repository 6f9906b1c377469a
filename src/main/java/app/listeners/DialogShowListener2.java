/*
 * Wires the three buttons of an AlertDialog once it is shown, for an atlas or a wallpaper reader
 * chosen by kind. The buttons exist only after show, so getButton is called here rather than when
 * the dialog is built. Setting listeners directly on the button views replaces AlertDialog's
 * default handling, so a tap no longer dismisses the dialog on its own. Kind 0 uses listener
 * variants 0, 0 and 0 for an AtlasJsonReader; every other kind uses 4, 2 and 3 for a
 * WallpaperFirstPageReader.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.bitmap.ValueReader;

import com.ralverel.tool.activity.AtlasJsonReader;
import com.ralverel.tool.activity.WallpaperFirstPageReader;

import java.util.HashMap;
import java.util.Objects;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final ValueReader activity;
    public final AlertDialog dialog;
    /**
     * The same map object is handed to both the download and the switch listener.
     */
    public final HashMap map;
    public final int kind;

    public DialogShowListener2(ValueReader activity, AlertDialog dialog, HashMap map, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                // The cast checks the reader's type but lets null through, so requireNonNull
                // rejects a null reader before any button is wired.
                ValueReader atlasCallback = (AtlasJsonReader) activity;
                Objects.requireNonNull(atlasCallback);
                View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                positiveButton.setOnClickListener(new DialogActionClickListener(dialog, 0));
                negativeButton.setOnClickListener(new DownloadDialogClickListener(atlasCallback, dialog, map, 0));
                neutralButton.setOnClickListener(new SwitchClickListener2(atlasCallback, map, 0));
            }
            break;
            default: {
                // Any kind other than 0 takes this branch, so the reader must then be a
                // WallpaperFirstPageReader.
                ValueReader wallpaperCallback = (WallpaperFirstPageReader) activity;
                Objects.requireNonNull(wallpaperCallback);
                View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                positiveButton.setOnClickListener(new DialogActionClickListener(dialog, 4));
                negativeButton.setOnClickListener(new DownloadDialogClickListener(wallpaperCallback, dialog, map, 2));
                neutralButton.setOnClickListener(new SwitchClickListener2(wallpaperCallback, map, 3));
            }
            break;
        }
    }
}

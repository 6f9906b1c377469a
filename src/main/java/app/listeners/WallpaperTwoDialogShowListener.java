/*
 * Wires all three buttons of a wallpaper dialog once it is shown. getButton only yields the
 * buttons after the dialog has been shown, which is why this is done in an OnShowListener rather
 * than before show(). Setting a listener directly on a button replaces the dialog's built-in
 * handling, and each new listener is handed the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.WallpaperNextPageReader;

import java.util.HashMap;

public final class WallpaperTwoDialogShowListener implements DialogInterface.OnShowListener {
    public final WallpaperNextPageReader owner;
    public final AlertDialog dialog;
    public final HashMap data;
    public WallpaperTwoDialogShowListener(WallpaperNextPageReader owner, AlertDialog dialog, HashMap data) {
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // AlertDialog returns null for a button that was never set up, so the dialog must define
        // all three buttons or the setOnClickListener calls below throw.
        View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        positiveButton.setOnClickListener(new SniffDialogClickListener(dialog, 1));
        // Negative and neutral buttons both receive the owner and the wallpaper data map; the
        // positive button receives only the dialog.
        negativeButton.setOnClickListener(new DownloadClickListener2(owner, dialog, data, 1));
        neutralButton.setOnClickListener(new ActionClickListener2(owner, data, 2));
    }
}

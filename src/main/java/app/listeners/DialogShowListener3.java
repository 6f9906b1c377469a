package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.WallpaperNextPageReader;

import java.util.HashMap;

public final class DialogShowListener3 implements DialogInterface.OnShowListener {
    public final WallpaperNextPageReader owner;
    public final AlertDialog dialog;
    public final HashMap data;
    public DialogShowListener3(WallpaperNextPageReader owner, AlertDialog dialog, HashMap data) {
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        WallpaperNextPageReader owner = this.owner;
        AlertDialog dialog = this.dialog;
        HashMap data = this.data;

        View positiveButton = dialog.getButton(-1);
        View negativeButton = dialog.getButton(-2);
        View neutralButton = dialog.getButton(-3);
        positiveButton.setOnClickListener(new SniffDialogClickListener(dialog, 1));
        negativeButton.setOnClickListener(new DownloadClickListener2(owner, dialog, data, 1));
        neutralButton.setOnClickListener(new ActionClickListener2(owner, data, 2));
    }
}

package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.bitmap.ValueReader;

import com.ralverel.tool.activity.AtlasParseActivity$2;
import com.ralverel.tool.activity.WallpaperFirstPageReader;

import java.util.HashMap;
import java.util.Objects;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final ValueReader activity;
    public final AlertDialog dialog;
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
                ValueReader parseActivity2 = (AtlasParseActivity$2) activity;
                AlertDialog alertDialog = dialog;
                HashMap map = this.map;
                Objects.requireNonNull(parseActivity2);
                View button = alertDialog.getButton(-1);
                View button2 = alertDialog.getButton(-2);
                View button3 = alertDialog.getButton(-3);
                button.setOnClickListener(new DialogActionClickListener(alertDialog, 0));
                button2.setOnClickListener(new DownloadDialogClickListener(parseActivity2, alertDialog, map, 0));
                button3.setOnClickListener(new SwitchClickListener2(parseActivity2, map, 0));
            }
            break;
            default: {
                ValueReader wallpaperTwoActivity = (WallpaperFirstPageReader) activity;
                AlertDialog alertDialog = dialog;
                HashMap map = this.map;
                Objects.requireNonNull(wallpaperTwoActivity);
                View button = alertDialog.getButton(-1);
                View button2 = alertDialog.getButton(-2);
                View button3 = alertDialog.getButton(-3);
                button.setOnClickListener(new DialogActionClickListener(alertDialog, 4));
                button2.setOnClickListener(new DownloadDialogClickListener(wallpaperTwoActivity, alertDialog, map, 2));
                button3.setOnClickListener(new SwitchClickListener2(wallpaperTwoActivity, map, 3));
            }
            break;
        }
    }
}

package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.AtlasParseActivity$4;
import com.ralverel.tool.activity.AvatarTwoActivity$1;
import com.ralverel.tool.activity.SgameImageReader;
import com.ralverel.tool.activity.WallpaperVerticalReader;

import java.util.HashMap;

import app.bitmap.ValueReader;

public final class DialogShowListener4 implements DialogInterface.OnShowListener {
    public final int kind;
    public final ValueReader holder;
    public final AlertDialog dialog;
    public final HashMap map;

    public DialogShowListener4(ValueReader holder, AlertDialog dialog, HashMap map, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Attach click handlers to the positive, negative and neutral buttons
        switch (kind) {
            case 0:
                {
                    AtlasParseActivity$4 adapter = (AtlasParseActivity$4) holder;
                    View button = dialog.getButton(-1);
                    View button1 = dialog.getButton(-2);
                    View button2 = dialog.getButton(-3);
                    button.setOnClickListener(new DismissClickListener2(dialog, 0));
                    button1.setOnClickListener(new AtlasDownloadClickListener(adapter, dialog, map, 0));
                    button2.setOnClickListener(new ChipClickListener(adapter, map, 0));
                    break;
                }
            case 1:
                {
                    AvatarTwoActivity$1 adapter = (AvatarTwoActivity$1) holder;
                    View button = dialog.getButton(-1);
                    View button1 = dialog.getButton(-2);
                    View button2 = dialog.getButton(-3);
                    button.setOnClickListener(new DismissClickListener2(dialog, 0));
                    button1.setOnClickListener(new DownloadClickListener(adapter, dialog, map, 0));
                    button2.setOnClickListener(new CopyClickListener(adapter, map, 0));
                    break;
                }
            case 2:
                {
                    SgameImageReader adapter = (SgameImageReader) holder;
                    View button = dialog.getButton(-1);
                    View button1 = dialog.getButton(-2);
                    View button2 = dialog.getButton(-3);
                    button.setOnClickListener(new DismissClickListener2(dialog, 1));
                    button1.setOnClickListener(new DownloadClickListener(adapter, dialog, map, 1));
                    button2.setOnClickListener(new CopyClickListener(adapter, map, 1));
                    break;
                }
            default:
                {
                    WallpaperVerticalReader adapter = (WallpaperVerticalReader) holder;
                    View button = dialog.getButton(-1);
                    View button1 = dialog.getButton(-2);
                    View button2 = dialog.getButton(-3);
                    button.setOnClickListener(new DismissClickListener2(dialog, 2));
                    button1.setOnClickListener(new DownloadClickListener(adapter, dialog, map, 2));
                    button2.setOnClickListener(new CopyClickListener(adapter, map, 2));
                    break;
                }
        }
    }
}

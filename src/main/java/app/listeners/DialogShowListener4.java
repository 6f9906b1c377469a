/*
 * Attaches click listeners to the three buttons of an image dialog once it is shown, for one of
 * four reader types chosen by kind. Every branch follows one pattern. The positive button gets a
 * DismissClickListener2, the negative gets a download listener given the dialog and map, and the
 * neutral gets a copy or chip listener given the map. The integer passed to each listener selects
 * that listener's own variant, so those values must stay in step with the reader class in each
 * branch.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.AtlasPageReader;
import com.ralverel.tool.activity.AvatarPageReader;
import com.ralverel.tool.activity.SgameImageReader;
import com.ralverel.tool.activity.WallpaperVerticalReader;

import java.util.HashMap;

import app.bitmap.ValueReader;

public final class DialogShowListener4 implements DialogInterface.OnShowListener {
    /**
     * 0 means AtlasPageReader, 1 AvatarPageReader, 2 SgameImageReader, and any other value
     * WallpaperVerticalReader; holder must be an instance of that class.
     */
    public final int kind;
    public final ValueReader holder;
    public final AlertDialog dialog;
    /**
     * The item data behind the dialog, passed unchanged to the download, copy and chip listeners.
     */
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
            // The atlas reader gets its own download listener and a ChipClickListener, where the
            // other readers get DownloadClickListener and CopyClickListener.
            case 0:
                {
                    AtlasPageReader adapter = (AtlasPageReader) holder;
                    // Each button exists only after the dialog is shown, so it is fetched inside
                    // onShow.
                    View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    positiveButton.setOnClickListener(new DismissClickListener2(dialog, 0));
                    negativeButton.setOnClickListener(new AtlasDownloadClickListener(adapter, dialog, map, 0));
                    neutralButton.setOnClickListener(new ChipClickListener(adapter, map, 0));
                    break;
                }
            case 1:
                {
                    AvatarPageReader adapter = (AvatarPageReader) holder;
                    View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    positiveButton.setOnClickListener(new DismissClickListener2(dialog, 0));
                    negativeButton.setOnClickListener(new DownloadClickListener(adapter, dialog, map, 0));
                    neutralButton.setOnClickListener(new CopyClickListener(adapter, map, 0));
                    break;
                }
            case 2:
                {
                    SgameImageReader adapter = (SgameImageReader) holder;
                    View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    // Every listener here gets variant 1, a different index from the 0 used in
                    // case 1, although both cases build the same listener classes.
                    positiveButton.setOnClickListener(new DismissClickListener2(dialog, 1));
                    negativeButton.setOnClickListener(new DownloadClickListener(adapter, dialog, map, 1));
                    neutralButton.setOnClickListener(new CopyClickListener(adapter, map, 1));
                    break;
                }
            default:
                {
                    WallpaperVerticalReader adapter = (WallpaperVerticalReader) holder;
                    View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    // Variant 2 for every listener in the fallback branch.
                    positiveButton.setOnClickListener(new DismissClickListener2(dialog, 2));
                    negativeButton.setOnClickListener(new DownloadClickListener(adapter, dialog, map, 2));
                    neutralButton.setOnClickListener(new CopyClickListener(adapter, map, 2));
                    break;
                }
        }
    }
}

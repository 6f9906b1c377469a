/*
 * Holds a target, an extra and a case number, where the types of the first two depend on the case.
 * Case 0 and the default copy one value from a HashMap to the clipboard and show a toast, using
 * AtlasJsonReader and WallpaperFirstPageReader respectively. Case 1 passes a dialog to
 * DecibelActivity's confirm handler, and case 2 passes a map to SniffingActivity's copy handler.
 */
package app.listeners;

import app.decode.StringDecoder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.AtlasJsonReader;
import com.ralverel.tool.activity.DecibelActivity;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.activity.WallpaperFirstPageReader;

import java.util.HashMap;

public final class SwitchClickListener2 implements View.OnClickListener {
    // Selects which of the shared click handlers runs
    public final int caseIndex;

    public final Object target;

    /**
     * A HashMap in cases 0, 2 and the default, and an AlertDialog in case 1.
     */
    public final Object extra;

    public SwitchClickListener2(Object target, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0, 1 or 2 runs the default branch, so a wrong index casts the
        // target to WallpaperFirstPageReader.
        switch (caseIndex) {
            case 0: {
                final AtlasJsonReader callback = (AtlasJsonReader) target;
                final HashMap map = (HashMap) extra;
                ClipboardManager cm = (ClipboardManager) callback.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // String.valueOf keeps a null lookup from throwing: a missing key copies the text
                // "null".
                cm.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, callback.activity.context);
                return;
            }
            case 1: {
                // The dialog comes from extra, so this case must be constructed with an
                // AlertDialog there.
                DecibelActivity.onConfirmClick((DecibelActivity) target, (AlertDialog) extra, view);
                return;
            }
            case 2: {
                SniffingActivity.onItemCopyClick((SniffingActivity) target, (HashMap) extra, view);
                return;
            }
            default: {
                // Same copy-and-toast steps as case 0, but for a different reader type.
                final WallpaperFirstPageReader callback = (WallpaperFirstPageReader) target;
                final HashMap map = (HashMap) extra;
                ClipboardManager cm = (ClipboardManager) callback.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cm.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, callback.activity.context);

            }
        }
    }
}

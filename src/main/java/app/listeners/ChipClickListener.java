/*
 * Holds a target, a payload and a case number, and onClick casts both objects to the types that
 * case expects. Cases 0 and 2 copy one value from a result map to the system clipboard and show a
 * toast through the reader's context. Case 1 forwards the map and view to a static handler on
 * SniffingActivity. Any other value asks HomeTwoFragment to share the Chip passed as payload.
 */
package app.listeners;

import app.decode.StringDecoder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.ralverel.tool.activity.AtlasPageReader;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.activity.StickerSearchReader;
import com.ralverel.tool.fragment.HomeTwoFragment;

import java.util.HashMap;

public final class ChipClickListener implements View.OnClickListener {
    // Selects which of the shared click handlers runs
    public final int caseIndex;

    public final Object target;

    /**
     * A HashMap holding one result entry in cases 0 to 2, or the tapped Chip in the default case.
     */
    public final Object payload;

    public ChipClickListener(Object target, Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                final AtlasPageReader callback = (AtlasPageReader) target;
                final HashMap map = (HashMap) payload;
                // The clipboard service is looked up through the reader's activity context on
                // every click instead of being cached.
                ClipboardManager cm = (ClipboardManager) callback.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // String.valueOf turns the null from a missing key into the text "null", so the
                // clip is set rather than throwing.
                cm.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, callback.activity.context);
                return;
            }
            case 1: {
                SniffingActivity.onOtherPlayerClick((SniffingActivity) target, (HashMap) payload, view);
                return;
            }
            case 2: {
                // Same copy-and-toast steps as case 0; only the reader type differs.
                final StickerSearchReader callback = (StickerSearchReader) target;
                final HashMap map = (HashMap) payload;
                ClipboardManager cm = (ClipboardManager) callback.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cm.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, callback.activity.context);
                return;
            }
            // Any value other than 0, 1 or 2 lands here, so the payload must then be a Chip.
            default: {
                ((HomeTwoFragment) target).shareChip((Chip) payload, view);
            }
        }
    }
}

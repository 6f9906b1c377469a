package app.listeners;

import app.decode.StringDecoder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.ralverel.tool.activity.AtlasParseActivity$4;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.activity.StickerSearchReader;
import com.ralverel.tool.fragment.HomeTwoFragment;

import java.util.HashMap;

public final class ChipClickListener implements View.OnClickListener {
    // Selects which of the shared click handlers runs
    public final int caseIndex;

    public final Object extra;

    public final Object payload;

    public ChipClickListener(Object target, Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.extra = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                final AtlasParseActivity$4 o = (AtlasParseActivity$4) extra;
                final HashMap map = (HashMap) payload;
                ClipboardManager cm = (ClipboardManager) o.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cm.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                Context context = o.activity.context;
                androidx.activity.ActivityLinkHelper.showToast(new byte[]{}, new byte[]{}, context);
                return;
            }
            case 1: {
                SniffingActivity.onOtherPlayerClick((SniffingActivity) extra, (HashMap) payload, view);
                return;
            }
            case 2: {
                final StickerSearchReader o = (StickerSearchReader) extra;
                final HashMap map = (HashMap) payload;
                ClipboardManager cm = (ClipboardManager) o.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cm.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                Context context = o.activity.context;
                androidx.activity.ActivityLinkHelper.showToast(new byte[]{}, new byte[]{}, context);
                return;
            }
            default: {
                ((HomeTwoFragment) extra).shareChip((Chip) payload, view);
            }
        }
    }
}

package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ralverel.tool.activity.AvatarTwoActivity$1;
import com.ralverel.tool.activity.SgameImageReader;
import com.ralverel.tool.activity.WallpaperVerticalReader;

import java.util.HashMap;

import app.bitmap.ValueReader;

import app.decode.StringDecoder;

public final class CopyClickListener implements View.OnClickListener {
    public final int type;
    public final ValueReader reader;
    public final HashMap map;

    public CopyClickListener(ValueReader reader, HashMap hashMap, int type) {
        this.type = type;
        this.reader = reader;
        this.map = hashMap;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AvatarTwoActivity$1 callback = (AvatarTwoActivity$1) this.reader;
                HashMap hashMap = this.map;
                ((ClipboardManager) callback.this$0.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(hashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                Context context = callback.this$0.context;
                androidx.activity.ActivityLinkHelper.showToast(new byte[]{}, new byte[]{}, context);
                return;
            }
            case 1: {
                SgameImageReader callback = (SgameImageReader) this.reader;
                HashMap hashMap2 = this.map;
                ((ClipboardManager) callback.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(hashMap2.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                Context context = callback.activity.context;
                androidx.activity.ActivityLinkHelper.showToast(new byte[]{}, new byte[]{}, context);
                return;
            }
            default: {
                WallpaperVerticalReader callback = (WallpaperVerticalReader) this.reader;
                HashMap hashMap3 = this.map;
                ((ClipboardManager) callback.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(hashMap3.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                Context context = callback.activity.context;
                androidx.activity.ActivityLinkHelper.showToast(new byte[]{}, new byte[]{}, context);
                return;
            }
        }
    }
}

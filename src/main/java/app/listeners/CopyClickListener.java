package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.ralverel.tool.activity.AvatarPageReader;
import com.ralverel.tool.activity.SgameImageActivity$1;
import com.ralverel.tool.activity.WallpaperSearchActivity$4;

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
                AvatarPageReader callback = (AvatarPageReader) this.reader;
                ((ClipboardManager) callback.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, callback.activity.context);
                return;
            }
            case 1: {
                SgameImageActivity$1 callback = (SgameImageActivity$1) this.reader;
                ((ClipboardManager) callback.this$0.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, callback.this$0.context);
                return;
            }
            default: {
                WallpaperSearchActivity$4 callback = (WallpaperSearchActivity$4) this.reader;
                ((ClipboardManager) callback.this$0.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, callback.this$0.context);
                return;
            }
        }
    }
}

package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
                HashMap hashMap = this.map;
                ((ClipboardManager) callback.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(hashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                Context context = callback.activity.context;
                androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
                return;
            }
            case 1: {
                SgameImageActivity$1 callback = (SgameImageActivity$1) this.reader;
                HashMap hashMap2 = this.map;
                ((ClipboardManager) callback.this$0.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(hashMap2.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                Context context = callback.this$0.context;
                androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
                return;
            }
            default: {
                WallpaperSearchActivity$4 callback = (WallpaperSearchActivity$4) this.reader;
                HashMap hashMap3 = this.map;
                ((ClipboardManager) callback.this$0.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(hashMap3.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                Context context = callback.this$0.context;
                androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
                return;
            }
        }
    }
}

package app.listeners;

import app.decode.StringDecoder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.AppDetailsActivity;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.activity.WallpaperNextPageReader;

import java.util.HashMap;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionClickListener2(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AppDetailsActivity.onDialogButtonClick((AppDetailsActivity) this.target, (AlertDialog) this.extra, view);
                return;
            case 1:
                SniffingActivity.onItemClick((SniffingActivity) this.target, (HashMap) this.extra, view);
                return;
            default:
                WallpaperNextPageReader wallpaperTwoActivity3 = (WallpaperNextPageReader) this.target;
                HashMap hashMap = (HashMap) this.extra;
                ((ClipboardManager) wallpaperTwoActivity3.activity.context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[0], new byte[0]), String.valueOf(hashMap.get(StringDecoder.decode(new byte[0], new byte[0])))));
                androidx.activity.ActivityLinkHelper.showToast(new byte[0], new byte[0], wallpaperTwoActivity3.activity.context);
                return;
        }
    }
}

/*
 * Routes a click to one of three actions chosen by the integer kind given at construction. Kind 0
 * forwards to AppDetailsActivity's dismiss handler, kind 1 forwards to SniffingActivity's item
 * handler, and any other value copies a map entry to the clipboard and shows a toast. The untyped
 * target and extra fields are cast to whatever each branch expects, so a kind paired with the
 * wrong objects throws ClassCastException at click time, not at construction.
 */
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

    public ActionClickListener2(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AppDetailsActivity.onDismissClick((AppDetailsActivity) this.target, (AlertDialog) this.extra, view);
                return;
            case 1:
                SniffingActivity.onItemClick((SniffingActivity) this.target, (HashMap) this.extra, view);
                return;
            default:
                WallpaperNextPageReader wallpaperTwoActivity3 = (WallpaperNextPageReader) this.target;
                HashMap hashMap = (HashMap) this.extra;
                ((ClipboardManager) wallpaperTwoActivity3.activity.context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[0], new byte[0]), String.valueOf(hashMap.get(StringDecoder.decode(new byte[0], new byte[0])))));
                androidx.activity.ToastHelper.showToast(new byte[0], new byte[0], wallpaperTwoActivity3.activity.context);
                return;
        }
    }
}

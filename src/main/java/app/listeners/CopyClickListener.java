/*
 * Copies one value from a shared map to the system clipboard and then shows a toast, for one of
 * three reader screens picked by an integer type. The constructor stores the reader, the map and
 * the type. onClick casts the reader by that type to reach its activity context, so the type must
 * match the reader's concrete class or the cast throws ClassCastException.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.ralverel.tool.activity.AvatarPageReader;
import com.ralverel.tool.activity.SgameImageReader;
import com.ralverel.tool.activity.WallpaperVerticalReader;

import java.util.HashMap;

import app.bitmap.ValueReader;

import app.decode.StringDecoder;

public final class CopyClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 casts to AvatarPageReader, 1 to SgameImageReader, and any
     * other value to WallpaperVerticalReader.
     */
    public final int type;
    public final ValueReader reader;
    /**
     * The map holds the value to copy under a key returned by StringDecoder.decode; map.get yields
     * Object, so String.valueOf turns a missing key into the text "null" rather than failing.
     */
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
                // Each branch does the same clipboard write; only the cast differs, because each
                // reader class carries its own activity field.
                AvatarPageReader callback = (AvatarPageReader) this.reader;
                ((ClipboardManager) callback.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                // The toast comes after setPrimaryClip, so it only appears if the clip was set
                // without an exception.
                androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, callback.activity.context);
                return;
            }
            case 1: {
                SgameImageReader callback = (SgameImageReader) this.reader;
                ((ClipboardManager) callback.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, callback.activity.context);
                return;
            }
            // Every type other than 0 or 1 falls here, so an unexpected value is still cast to
            // WallpaperVerticalReader.
            default: {
                WallpaperVerticalReader callback = (WallpaperVerticalReader) this.reader;
                ((ClipboardManager) callback.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, callback.activity.context);
                return;
            }
        }
    }
}

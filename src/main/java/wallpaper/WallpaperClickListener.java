/*
 * A click listener that copies one value from map to the clipboard and then shows a toast. The
 * reader must be a WallpaperHorizontalReader, because its activity context supplies the clipboard
 * service; any other ValueReader makes the cast throw on click. The service name, the clip label
 * and the map key are all produced by StringDecoder.
 */
package wallpaper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.ralverel.tool.activity.WallpaperHorizontalReader;

import java.util.HashMap;

import app.bitmap.ValueReader;
import app.decode.StringDecoder;

public final class WallpaperClickListener implements View.OnClickListener {
    public final int kind;
    public final ValueReader reader;
    public final HashMap map;

    public WallpaperClickListener(ValueReader reader, HashMap map, int kind) {
        this.kind = kind;
        this.reader = reader;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        // String.valueOf turns a missing map entry into the text "null" rather than throwing.
        WallpaperHorizontalReader callback = (WallpaperHorizontalReader) reader;
        ((ClipboardManager) callback.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
        androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, callback.activity.context);
    }
}

/*
 * Either copies a map value to the clipboard or forwards a home-fragment click, depending on kind.
 * Kind 0 puts the value on the primary clip as plain text and shows a toast. Any other kind passes
 * the fragment, binding and view to HomeTwoFragment.onFiveClick.
 */
package app.listeners;

import app.decode.StringDecoder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.ralverel.tool.activity.WallpaperSortedPageReader;
import com.ralverel.tool.databinding.FragmentHomeTwoBinding;
import com.ralverel.tool.fragment.HomeTwoFragment;

import app.bitmap.ValueReader;

import java.util.HashMap;

public final class ClipCopyListener implements View.OnClickListener {
  /**
   * Both fields are untyped, so their runtime types must match kind or the casts in onClick throw
   * ClassCastException.
   */
  public final Object target;
  public final Object payload;
  public final int kind;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        WallpaperSortedPageReader handler = (WallpaperSortedPageReader) target;
        HashMap map = (HashMap) payload;
        ((ClipboardManager) handler.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
            .setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
        // The toast runs only after setPrimaryClip returns, so it appears only when the copy did
        // not throw.
        androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, handler.activity.context);
      } break;
      default: HomeTwoFragment.onFiveClick((HomeTwoFragment) target, (FragmentHomeTwoBinding) payload, view); break;
    }
  }

  public ClipCopyListener(Object target, Object payload, int kind) {
    this.kind = kind;this.target = target;
    this.payload = payload;
  }
}

/*
 * Kind 0 opens the lyrics dialog on the song reader's owner activity with both maps. Kind 1 closes
 * a wallpaper dialog and queues an Aria download for a URL read from the map. The extend field is
 * another map value plus a fixed suffix, and the file is saved under a dated external-storage
 * path. A long Snackbar then offers an ActivityLaunchClickListener action with kind 7.
 */
package app.listeners;

import app.decode.StringDecoder;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.MusicSongReader;
import com.ralverel.tool.activity.WallpaperSortedPageReader;
import com.ralverel.tool.databinding.ActivityWallpaperTwoBinding;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

import app.device.DialogDateUtils;

import app.bitmap.UriPathResolver;

import app.bitmap.ValueReader;

public final class LrcDownloadClickListener implements View.OnClickListener {
  public final ValueReader activity;
  public final HashMap map;
  /**
   * An entry map for kind 0 and the AlertDialog for kind 1; onClick casts it based on kind.
   */
  public final Object extra;
  public final int kind;

  public LrcDownloadClickListener(MusicSongReader activity, HashMap map, HashMap extra) {
    kind = 0;this.activity = activity;
    this.map = map;
    this.extra = extra;
  }

  /**
   * The dialog comes before the map here, the reverse of DialogShowListener's constructor order.
   */
  public LrcDownloadClickListener(WallpaperSortedPageReader activity, AlertDialog extra,
      HashMap map) {
    this.kind = 1;
    this.activity = activity;
    this.extra = extra;
    this.map = map;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        MusicSongReader callback = (MusicSongReader) activity;
        HashMap extraMap = (HashMap) extra;
        callback.owner.activity.showLrcDialog(map,
                        extraMap);
      } break;
      default: {
        WallpaperSortedPageReader handler = (WallpaperSortedPageReader) activity;
        AlertDialog dialog = (AlertDialog) extra;
        // A null handler passes the cast and is rejected by requireNonNull before the dialog is
        // touched.
        Objects.requireNonNull(handler);
        dialog.dismiss();
        // The extend field uses string concatenation, so a missing key yields "null" followed by
        // the suffix rather than an exception.
        HttpBuilderTarget target = Aria.download(handler.activity.context)
            .load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
            .ignoreCheckPermissions()
            .ignoreFilePathOccupy()
            .setExtendField(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Built the same way as the atlas download path, so the name also changes with the date.
        StringBuilder builder = new StringBuilder();
        builder.append(UriPathResolver.getExternalStoragePath());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(handler.activity.getString(R.string.wtk));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DialogDateUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
        target.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString())
            .create();
        // The Snackbar attaches to the root of the activity's binding, which must be an
        // ActivityWallpaperTwoBinding or the cast throws.
        Snackbar snackbar = Snackbar.make(((ActivityWallpaperTwoBinding) handler.activity.binding).getRoot(),
            StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
        snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}),
            new ActivityLaunchClickListener(handler, 7));
        snackbar.show();
      } break;
    }
  }
}

/*
 * Handles a click on an atlas download dialog. Kind 0 closes the dialog and queues an HTTP
 * download through Aria for a URL read from the entry map. The file is saved under a dated path in
 * external storage, and a long Snackbar then offers an action handled by ActivityClickListener3.
 * Any other kind passes the activity, dialog, map and view to
 * SniffingActivity.onImageDownloadClick.
 */
package app.listeners;

import app.decode.StringDecoder;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.AtlasPageReader;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.databinding.ActivityAtlasParseBinding;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

import app.device.DialogDateUtils;

import app.bitmap.UriPathResolver;

import app.bitmap.ValueReader;

public final class AtlasDownloadClickListener implements View.OnClickListener {
  public final Object activity;
  public final AlertDialog dialog;
  /**
   * Values are read with String.valueOf(map.get(...)), so a missing key gives the text "null"
   * rather than throwing.
   */
  public final HashMap map;
  /**
   * Only 0 has its own branch; every other value goes to the sniffing handler.
   */
  public final int kind;

  public AtlasDownloadClickListener(Object activity, AlertDialog dialog,
                                    HashMap map, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.dialog = dialog;
    this.map = map;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        // A wrong runtime type fails at the cast; a null activity passes the cast and is rejected
        // by requireNonNull.
        AtlasPageReader handler = (AtlasPageReader) activity;
        Objects.requireNonNull(handler);
        // Dismissing first means the dialog closes even if the download setup below throws.
        dialog.dismiss();
        // The two ignore calls skip Aria's permission check and its guard against a target path
        // already claimed by another task.
        HttpBuilderTarget target = Aria.download(handler.outer.context)
            .load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
            .ignoreCheckPermissions()
            .ignoreFilePathOccupy()
            .setExtendField(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        // The path is built from the storage root, a fixed piece, the R.string.wtk text, another
        // piece, text added by DialogDateUtils.appendDate and a suffix, so the name depends on
        // when the click happens.
        StringBuilder builder = new StringBuilder();
        builder.append(UriPathResolver.getExternalStoragePath());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(handler.outer.getString(R.string.wtk));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DialogDateUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
        // create() runs only after setFilePath, so the task is registered with its final path.
        target.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString())
            .create();
        Snackbar snackbar = Snackbar.make(((ActivityAtlasParseBinding) handler.outer.binding).getRoot(),
            StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
        snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityClickListener3(handler, 0));
        snackbar.show();
      } break;
      default: SniffingActivity.onImageDownloadClick((SniffingActivity) activity, dialog, map,
                    view); break;
    }
  }
}

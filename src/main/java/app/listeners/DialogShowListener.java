/*
 * Sets up a dialog once it appears on screen. Kinds 0 and 1 delegate to static handlers on two
 * activities. Any other kind, including the 2 fixed by the three-argument constructor, attaches
 * listeners to the dialog's buttons: positive dismisses, negative queues a download and neutral
 * copies a map value.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.HuluxiaDetailsActivity;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.activity.WallpaperSortedPageReader;
import com.ralverel.tool.base.BaseActivity;

import java.util.HashMap;
import java.util.Objects;

public final class DialogShowListener implements DialogInterface.OnShowListener {
  public final int kind;
  public final Object activity;
  public final AlertDialog dialog;
  public final HashMap map;

  /**
   * Fixes kind 2, which always reaches the button-wiring path after the switch.
   */
  public DialogShowListener(WallpaperSortedPageReader activity, AlertDialog dialog, HashMap map) {
    this.kind = 2;
    this.activity = activity;this.dialog = dialog;
    this.map = map;
  }

  public DialogShowListener(BaseActivity activity, AlertDialog dialog, HashMap map, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.dialog = dialog;
    this.map = map;
  }

  @Override
  public final void onShow(DialogInterface di) {
    switch (kind) {
      case 0:
        HuluxiaDetailsActivity.invokeDialogShow((HuluxiaDetailsActivity) activity, dialog, map, di);
        return;
      case 1:
        SniffingActivity.onPlayDialogShow((SniffingActivity) activity, dialog, map, di);
        return;
      default:
        break;
    }
    // AlertDialog.getButton returns null until the dialog is shown, so the buttons are fetched
    // here; setting their click listeners also replaces the default auto-dismiss, which is why the
    // positive button dismisses explicitly.
    WallpaperSortedPageReader handler = (WallpaperSortedPageReader) activity;
    Objects.requireNonNull(handler);
    View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
    View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
    positiveButton.setOnClickListener(new DismissClickListener(dialog, 1));
    negativeButton.setOnClickListener(new LrcDownloadClickListener(handler, dialog, map));
    neutralButton.setOnClickListener(new ClipCopyListener(handler, map, 0));
  }
}

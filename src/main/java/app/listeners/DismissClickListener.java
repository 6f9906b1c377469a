/*
 * Closes a dialog on click: kind 0 defers to DrawActivity.dismissDialog, every other kind calls
 * dismiss directly.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.DrawActivity;

public final class DismissClickListener implements View.OnClickListener {
  public final AlertDialog dialog;
  public final int kind;

  public DismissClickListener(AlertDialog dialog, int kind) {
    this.kind = kind;this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: DrawActivity.dismissDialog(dialog, view); break;
      // Kind 1, used for DialogShowListener's positive button, behaves the same as any unknown
      // kind.
      case 1: dialog.dismiss(); break;
      default: dialog.dismiss(); break;
    }
  }
}

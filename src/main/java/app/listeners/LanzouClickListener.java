/*
 * Routes a dialog button click to one of two activity handlers. The first constructor fixes kind 0
 * and forwards the add-dialog binding to LanzouActivity.onAddLanzouConfirmed. The second fixes
 * kind 1 and forwards a string to SniffingActivity.onUrlCopyClick.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.LanzouActivity;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.DialogAddLanzouBinding;

public final class LanzouClickListener implements View.OnClickListener {
  public final BaseActivity activity;
  public final AlertDialog dialog;
  /**
   * Holds either the binding or the string; each constructor pairs it with the matching kind, so
   * the casts in onClick hold.
   */
  public final Object extra;
  public final int kind;

  public LanzouClickListener(LanzouActivity activity, DialogAddLanzouBinding extra,
      AlertDialog dialog) {
    this.kind = 0;
    this.activity = activity;
    this.extra = extra;
    this.dialog = dialog;
  }

  public LanzouClickListener(SniffingActivity activity, AlertDialog dialog,
      String s) {
    this.kind = 1;
    this.activity = activity;
    this.dialog = dialog;
    this.extra = s;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: LanzouActivity.onAddLanzouConfirmed((LanzouActivity) activity, (DialogAddLanzouBinding)extra, dialog, view);
      break;
      // Reached for kind 1, set only by the SniffingActivity constructor.
      default: SniffingActivity.onUrlCopyClick((SniffingActivity) activity, dialog,
                    (String) extra, view); break;
    }
  }
}

/*
 * Binds a click to one AlertDialog and picks the action by kind. Kinds 0 and 4 simply dismiss it.
 * Kinds 1, 2 and 3 pass the dialog and the clicked view to static handlers in IconSearchActivity,
 * MusicSearchActivity and SniffingActivity. Every other value, negative ones included, falls
 * through to HomeThreeFragment.closeDialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.IconSearchActivity;
import com.ralverel.tool.activity.MusicSearchActivity;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.fragment.HomeThreeFragment;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogActionClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                IconSearchActivity.dismissDialog(this.dialog, view);
                return;
            case 2:
                MusicSearchActivity.onConfirmClick(this.dialog, view);
                return;
            case 3:
                SniffingActivity.onCancelClick(this.dialog, view);
                return;
            case 4:
                this.dialog.dismiss();
                return;
            default:
                HomeThreeFragment.closeDialog(this.dialog, view);
                return;
        }
    }
}

/*
 * A button listener bound to one AlertDialog: case 1 passes the dialog and view to
 * SniffingActivity's confirm handler, and every other case number simply dismisses the dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.SniffingActivity;

public final class DialogClickListener2 implements View.OnClickListener {
    // Selects which of the shared click handlers runs
    public final int caseIndex;

    public final AlertDialog dialog;

    public DialogClickListener2(AlertDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            // Case 0 and the default perform the same dismissal.
            case 0:
                dialog.dismiss();
                return;
            case 1: {
                SniffingActivity.onDialogConfirm(dialog, view);
                return;
            }
            default:
                dialog.dismiss();
        }
    }
}

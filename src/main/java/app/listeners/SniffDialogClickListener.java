/*
 * Closes a sniffing dialog on click. Kind 0 delegates to SniffingActivity.onPlayCloseClick with
 * the dialog, and every other kind dismisses the dialog directly.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.SniffingActivity;

public final class SniffDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final AlertDialog alertDialog;

    public SniffDialogClickListener(AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                SniffingActivity.onPlayCloseClick(alertDialog, v);
                break;
            default:
                // Any kind other than 0 ends here, touching nothing but the dialog itself.
                alertDialog.dismiss();
                break;
        }
    }
}

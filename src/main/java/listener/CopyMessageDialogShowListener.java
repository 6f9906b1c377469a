/*
 * Wires an alert dialog's buttons once it is shown: the positive button just closes it, while the
 * negative one copies message to the clipboard, shows a toast and closes it.
 */
package listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.decode.StringDecoder;

public final class CopyMessageDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Context context;
    public final String message;

    public CopyMessageDialogShowListener(AlertDialog dialog, Context context, String message) {
        this.dialog = dialog;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The buttons exist only after the dialog is shown, which is why this runs in onShow. A
        // listener set here replaces the dialog's own auto-dismiss, so each handler calls dismiss
        // itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> dialog.dismiss());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), message));
            androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            dialog.dismiss();
        });
    }
}

/*
 * Wires up an AlertDialog's buttons once the dialog is shown, using one of two setups picked by
 * the constructor that was called. Each constructor fixes kind and fills subject and extra with
 * different types, and onShow casts them back by kind. Kind 0 hands a LanzouActivity setup to its
 * static binder, and kind 1 attaches confirm and DismissClickListener2 listeners to an edit
 * dialog's buttons.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.LanzouActivity;
import com.ralverel.tool.databinding.DialogAddLanzouBinding;
import com.ralverel.tool.databinding.DialogEditBinding;

public final class DialogSetupListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final AlertDialog dialog;
    public final Object subject;
    public final Object extra;

    /**
     * Edit-dialog setup: subject holds the binding and extra holds the context.
     */
    public DialogSetupListener(AlertDialog dialog, DialogEditBinding binding, Context context) {
        this.kind = 1;
        this.dialog = dialog;
        this.subject = binding;
        this.extra = context;
    }

    /**
     * Lanzou setup: subject and extra swap roles here and hold the activity and its dialog
     * binding.
     */
    public DialogSetupListener(LanzouActivity activity, AlertDialog dialog, DialogAddLanzouBinding binding) {
        this.kind = 0;
        this.subject = activity;
        this.dialog = dialog;
        this.extra = binding;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                LanzouActivity.bindDialogShowListener((LanzouActivity) subject, dialog, (DialogAddLanzouBinding) extra,
                        dialogInterface);
                break;
            default:
                {
                    // Attach click handlers to the positive and negative buttons
                    DialogEditBinding binding = (DialogEditBinding) subject;
                    Context context = (Context) extra;
                    // AlertDialog creates its buttons only when the dialog is shown, which is why
                    // they are looked up in onShow rather than at build time.
                    View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    positiveButton.setOnClickListener(new SniffUrlConfirmListener(binding, dialog, context, 1));
                    negativeButton.setOnClickListener(new DismissClickListener2(dialog, 2));
                    break;
                }
        }
    }
}

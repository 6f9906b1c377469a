/*
 * Click handler for an edit dialog's confirm button. With an empty text field it shows a message
 * dialog and leaves the edit dialog open. Otherwise it closes the edit dialog and starts
 * SniffingActivity with the typed text as an intent extra.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.databinding.DialogEditBinding;

import app.decode.StringDecoder;
import dialog.DialogHelper;

public final class SniffUrlConfirmListener implements View.OnClickListener {
    public final int kind;
    public final DialogEditBinding binding;
    public final AlertDialog dialog;
    public final Context context;

    public SniffUrlConfirmListener(DialogEditBinding binding, AlertDialog dialog, Context context, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // TextUtils.isEmpty treats a null Editable the same as empty text, so in both cases the
        // dialog stays open.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            DialogHelper.create(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
        } else {
            dialog.dismiss();
            Intent intent = new Intent(context, SniffingActivity.class);
            // String.valueOf turns the Editable into a plain String before it is stored in the
            // intent.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(binding.textInputEditText.getText()));
            context.startActivity(intent);
        }
    }
}

/*
 * Handles a click on a dialog button in one of two ways. Kind 0 passes the dialog, a seekbar
 * binding and the view to DrawActivity.applyPenSize. Any other kind checks a text field: if it is
 * empty it shows an error and leaves the dialog open; otherwise it dismisses the dialog and starts
 * an activity for a URI built around the typed text.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.DrawActivity;
import com.ralverel.tool.databinding.DialogEditBinding;
import com.ralverel.tool.databinding.DialogSeekbarBinding;

import app.decode.StringDecoder;

public final class DialogClickListener implements View.OnClickListener {
        public final int kind;
        public final Object target;
        /**
         * Dismissed on the text path; on kind 0 it is passed to applyPenSize instead.
         */
        public final AlertDialog dialog;
        /**
         * For kind 0 this must be a DialogSeekbarBinding; for any other kind it must be a Context.
         */
        public final Object extra;
        public DialogClickListener(Object target, AlertDialog dialog, Object extra, int kind) {
            super();
            this.kind = kind;
            this.target = target;
            this.dialog = dialog;
            this.extra = extra;
        }

        @Override
        public final void onClick(View view) {
            switch (this.kind) {
                default: {
                    DialogEditBinding binding = (DialogEditBinding) this.target;
                    Context context = (Context) this.extra;
                    // TextUtils.isEmpty counts both null and zero-length text as empty, so either
                    // one keeps the dialog open with the error set.
                    if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                        binding.textInputLayout.setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        binding.textInputLayout.setErrorEnabled(true);
                        return;
                    }
                    this.dialog.dismiss();
                    // The URI is made by joining a decoded prefix, the typed text as entered, and
                    // a decoded suffix.
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + binding.textInputEditText.getText() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
                    return;

                }
                // Case 0 falls out of the switch to the pen-size call below.
                case 0:
            }
            //画笔
            ((DrawActivity) this.target).applyPenSize(this.dialog, (DialogSeekbarBinding) this.extra, view);
        }
}

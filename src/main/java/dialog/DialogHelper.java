/*
 * Builds, without showing it, a Material alert dialog with a decoded title, the caller's message
 * and one positive button whose null listener just lets the dialog close.
 */
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.decode.StringDecoder;

public final class DialogHelper {

    public static AlertDialog create(Context context, String message) {
        return new MaterialAlertDialogBuilder(context)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
    }
}

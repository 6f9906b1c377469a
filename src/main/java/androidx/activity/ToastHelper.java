/*
 * Shows a short toast in the given context, with the text StringDecoder.decode produces from the
 * given data and key.
 */
package androidx.activity;

import android.content.Context;
import android.widget.Toast;

import app.decode.StringDecoder;

public final class ToastHelper {

    public static void showToast(byte[] data, byte[] key, Context context) {
        Toast.makeText(context, StringDecoder.decode(data, key), Toast.LENGTH_SHORT).show();
    }
}

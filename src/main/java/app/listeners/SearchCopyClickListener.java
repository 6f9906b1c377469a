/*
 * Carries three untyped payload slots whose meaning depends on kind. Kind 0 asks
 * IconSearchActivity to pick a colour with a dialog binding and a map. Kind 1 calls DownAdapter's
 * cancel-keep-file handler with a dialog and an Aria AbsEntity. Any other kind reads the slots as
 * an AlertDialog, a Context and a String: it dismisses the dialog, copies the string to the
 * clipboard and shows a toast.
 */
package app.listeners;

import app.decode.StringDecoder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.common.AbsEntity;
import com.ralverel.tool.activity.IconSearchActivity;
import com.ralverel.tool.adapter.DownAdapter;
import com.ralverel.tool.databinding.DialogIconSearchBinding;


import java.util.HashMap;

public final class SearchCopyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object value;

    public SearchCopyClickListener(Object target, Object extra, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((IconSearchActivity) this.target).pickColor((DialogIconSearchBinding) this.extra, (HashMap) this.value, view);
                return;
            case 1:
                DownAdapter.onCancelKeepFile((DownAdapter) this.target, (AlertDialog) this.extra, (AbsEntity) this.value, view);
                return;
            default:
                AlertDialog alertDialog = (AlertDialog) this.target;
                Context context = (Context) this.extra;
                String text = (String) this.value;
                // The dialog closes before the clipboard work. The decoded service name must
                // resolve to a ClipboardManager, or the cast below throws.
                alertDialog.dismiss();
                ((ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[0], new byte[0]), text));
                androidx.activity.ToastHelper.showToast(new byte[0], new byte[0], context);
                return;
        }
    }
}

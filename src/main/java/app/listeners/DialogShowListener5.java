/*
 * Forwards a dialog's show event to a screen-specific callback, passing the activity, the dialog
 * and one extra value whose type depends on kind.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.SearchPictureActivity;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.base.BaseActivity;

import java.util.HashMap;

public final class DialogShowListener5 implements DialogInterface.OnShowListener {
    public final BaseActivity activity;
    public final AlertDialog dialog;
    /**
     * Read as a HashMap for kind 1 and as a String for every other kind; a mismatch fails on the
     * cast in onShow.
     */
    public final Object extra;
    public final int kind;

    public DialogShowListener5(BaseActivity activity, AlertDialog dialog, Object extra, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.extra = extra;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                SearchPictureActivity.onDialogShow((SearchPictureActivity) activity, dialog, (String) extra, dialogInterface);
                return;
            case 1:
                SniffingActivity.onActionDialogShow((SniffingActivity) activity, dialog, (HashMap<?, ?>) extra, dialogInterface);
                return;
            // Any kind other than 0 and 1 goes to the URL dialog callback.
            default:
                SniffingActivity.onUrlDialogShow((SniffingActivity) activity, dialog, (String) extra, dialogInterface);
        }
    }
}

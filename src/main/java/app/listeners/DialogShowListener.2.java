package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.HuluxiaDetailsActivity;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.base.BaseActivity;

import java.util.HashMap;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final int kind;
    public final AlertDialog alertDialog;
    public final HashMap params;
    public final BaseActivity activity;

    public DialogShowListener(BaseActivity activity, AlertDialog alertDialog, HashMap params, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.alertDialog = alertDialog;
        this.params = params;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (kind) {
            case 0:
                HuluxiaDetailsActivity.onDialogShow((HuluxiaDetailsActivity) activity, alertDialog, params, dialog);
                break;
            default:
                SniffingActivity.handleDialogShow((SniffingActivity) activity, alertDialog, params, dialog);
                break;
        }
    }
}

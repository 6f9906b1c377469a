/*
 * Forwards a click to a details screen's static handler, picking the screen by kind. Kind 0 passes
 * an AppDetailsActivity and its AlertDialog, and every other kind passes a HuluxiaDetailsActivity
 * and a HashMap. The activity and argument must match the kind, since both are cast only when the
 * click arrives.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.AppDetailsActivity;
import com.ralverel.tool.activity.HuluxiaDetailsActivity;
import com.ralverel.tool.base.BaseActivity;

import java.util.HashMap;

public final class DetailsClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseActivity activity;
    public final Object argument;

    public DetailsClickListener(BaseActivity activity, Object argument, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AppDetailsActivity.onDetailsAction((AppDetailsActivity) activity, (AlertDialog) argument, v);
                break;
            default:
                HuluxiaDetailsActivity.invokeCopyToClipboard((HuluxiaDetailsActivity) activity, (HashMap) argument, v);
                break;
        }
    }
}

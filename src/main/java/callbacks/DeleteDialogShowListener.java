/*
 * Runs when the dialog is shown and hands the adapter, the dialog, the download entity and the
 * shown DialogInterface to DownAdapter.onDialogShow. The three fields are captured at construction
 * so the later onShow call can pass them on.
 */
package callbacks;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.common.AbsEntity;
import com.ralverel.tool.adapter.DownAdapter;

public final class DeleteDialogShowListener implements DialogInterface.OnShowListener {
    public final DownAdapter adapter;
    public final AlertDialog dialog;
    public final AbsEntity data;

    public DeleteDialogShowListener(DownAdapter adapter, AlertDialog dialog, AbsEntity data) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DownAdapter.onDialogShow(adapter, dialog, data, dialogInterface);
    }
}

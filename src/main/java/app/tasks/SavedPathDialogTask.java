/*
 * Runnable that shows a message dialog on the stored context. Kind 2 appends the path to the
 * message; every other kind shows a message without the path.
 */
package app.tasks;

import android.content.Context;

import app.decode.StringDecoder;
import dialog.DialogHelper;

public final class SavedPathDialogTask implements Runnable {
    public final Context context;
    public final String path;
    public final int kind;

    public SavedPathDialogTask(Context context, String path, int kind) {
        this.context = context;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                DialogHelper.create(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + path).show();
                break;
            default:
                // The path field is not used on this branch.
                DialogHelper.create(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
                break;
        }
    }
}

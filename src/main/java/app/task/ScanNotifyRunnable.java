/*
 * Shows a message dialog whose text ends with the given path, and reads owner's type from kind.
 * With kind 2, owner is a PictureHideProgress and the runnable also ends that activity's busy
 * state. With any other kind, owner is used as a Context.
 */
package app.task;

import android.content.Context;
import android.view.View;

import com.ralverel.tool.activity.PictureHideActivity;
import com.ralverel.tool.activity.PictureHideProgress;

import app.decode.StringDecoder;
import dialog.DialogHelper;

public final class ScanNotifyRunnable implements Runnable {
    public final Object owner;
    public final String path;
    public final int kind;

    public ScanNotifyRunnable(Object owner, String path, int kind) {
        this.owner = owner;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // PictureHideActivity: the job is over, hide the progress and show the saved path
                PictureHideActivity activity = ((PictureHideProgress) owner).activity;
                // The progress bar is hidden and isHanding cleared before the dialog appears, so
                // the activity accepts a new job. These view changes must run on the main thread.
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.isHanding = false;
                DialogHelper.create(activity.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + path).show();
                break;
            }
            default: {
                Context context = (Context) owner;
                DialogHelper.create(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + path).show();
                break;
            }
        }
    }
}

/*
 * When run, looks up the progress bar in the owner's activity and sets it to the stored fraction
 * as a whole percentage, so it must run on the UI thread.
 */
package app.listeners;

import androidx.core.widget.ContentLoadingProgressBar;

import com.ralverel.tool.R;
import com.ralverel.tool.activity.PictureHideProgress;

public final class ProgressRunnable implements Runnable {
    public final PictureHideProgress owner;
    public final float progress;

    public ProgressRunnable(PictureHideProgress owner, float progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // If the layout lacks progress_bar this lookup yields null and the next call throws; the
        // cast truncates, so 0.456 becomes 45.
        ContentLoadingProgressBar pb = owner.activity.findViewById(R.id.progress_bar);
        // progress is 0..1, the bar takes a percentage
        pb.setProgress((int) (progress * 100));
    }
}

package app.listeners;

import androidx.core.widget.ContentLoadingProgressBar;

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
        PictureHideProgress anon = owner;
        float fraction = progress;
        ContentLoadingProgressBar pb = ((ContentLoadingProgressBar) anon.activity.findViewById(2131296789));
        // fraction is 0..1, the bar takes a percentage
        pb.setProgress((int) (fraction * 100));
    }
}

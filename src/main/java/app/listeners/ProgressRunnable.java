package app.listeners;

import androidx.core.widget.ContentLoadingProgressBar;

import com.ralverel.tool.activity.PictureHideActivity$1;

public final class ProgressRunnable implements Runnable {
    public final PictureHideActivity$1 owner;
    public final float progress;

    public ProgressRunnable(PictureHideActivity$1 owner, float progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        PictureHideActivity$1 anon = owner;
        float fraction = progress;
        ContentLoadingProgressBar pb = ((ContentLoadingProgressBar) anon.activity.findViewById(2131296789));
        // fraction is 0..1, the bar takes a percentage
        pb.setProgress((int) (fraction * 100));
    }
}

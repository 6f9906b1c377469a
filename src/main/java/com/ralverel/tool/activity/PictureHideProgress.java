package com.ralverel.tool.activity;

import app.listeners.ProgressRunnable;

public final class PictureHideProgress {
    public final PictureHideActivity activity;

    public PictureHideProgress(PictureHideActivity activity) {
        this.activity = activity;
    }

    /** Called from the worker thread with the fraction done (0..1); shows it on the progress bar. */
    public void onProgress(float fraction) {
        // The worker thread cannot touch views, so the update is posted to the UI thread.
        activity.runOnUiThread(new ProgressRunnable(this, fraction));
    }
}

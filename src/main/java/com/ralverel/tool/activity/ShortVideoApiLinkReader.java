/*
 * Receives a response string for the labelled item and hands it to a ShortVideoPlayerRunnable on
 * the owning activity's UI thread. Failures are ignored.
 */
package com.ralverel.tool.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import runnable.ShortVideoPlayerRunnable;
import app.bitmap.ValueReader;

public final class ShortVideoApiLinkReader extends ValueReader {
    public final ShortVideoApiReader owner;
    public final String label;

    public ShortVideoApiLinkReader(ShortVideoApiReader owner, String label) {
        super(0);
        this.owner = owner;
        this.label = label;
    }

    @SuppressLint("")
    @Override
    public void onSuccess(Object rawResponse, int requestId) {
        // The owner's activity context must be an Activity, or the cast below throws.
        String res = (String) rawResponse;
        ((Activity) owner.activity.context).runOnUiThread(
                new ShortVideoPlayerRunnable(this, res, label, 1));
    }

    @Override
    public void onFailure(Exception error) {}
}

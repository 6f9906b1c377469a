package com.ralverel.tool.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import runnable.ShortVideoPlayerRunnable;
import app.bitmap.ValueReader;

public final class ShortVideoCallback extends ValueReader {
    public final ShortVideoActivity$2 owner;
    public final String label;

    public ShortVideoCallback(ShortVideoActivity$2 outer, String label) {
        super(0);
        this.owner = outer;
        this.label = label;
    }

    @SuppressLint("")
    @Override
    public void onSuccess(Object rawResponse, int requestId) {
        String res = (String) rawResponse;
        ((Activity) owner.this$0.context).runOnUiThread(
                new ShortVideoPlayerRunnable(this, res, label, 1));
    }

    @Override
    public void onFailure(Exception error) {}
}

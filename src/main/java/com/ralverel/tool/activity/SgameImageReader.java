/*
 * Base for this screen's HTTP callbacks: it passes 1 to ValueReader and keeps the activity, typed
 * only through its binding, for subclasses to use.
 */
package com.ralverel.tool.activity;

import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivitySgameImageBinding;

import app.bitmap.ValueReader;

public abstract class SgameImageReader extends ValueReader {
    public final BaseActivity<ActivitySgameImageBinding> activity;

    public SgameImageReader(SgameImageActivity activity) {
        super(1);
        this.activity = activity;
    }
}

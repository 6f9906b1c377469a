/*
 * Base for this screen's HTTP callbacks: it passes 1 to ValueReader and keeps the activity, typed
 * only through its binding, for subclasses.
 */
package com.ralverel.tool.activity;

import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivitySgameQueryBinding;

import app.bitmap.ValueReader;

public abstract class SgameQueryReader extends ValueReader {
    public final BaseActivity<ActivitySgameQueryBinding> activity;

    public SgameQueryReader(SgameQueryActivity activity) {
        super(1);
        this.activity = activity;
    }
}

/*
 * Like the other readers, it passes 1 to ValueReader, but keeps ShortVideoActivity only as a
 * BaseActivity of its binding, so subclasses reach only what that base offers.
 */
package com.ralverel.tool.activity;

import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityShortVideoBinding;

import app.bitmap.ValueReader;

public abstract class ShortVideoParseReader extends ValueReader {
    public final BaseActivity<ActivityShortVideoBinding> activity;

    public ShortVideoParseReader(ShortVideoActivity activity) {
        super(1);
        this.activity = activity;
    }
}

/*
 * Base for a HuluxiaActivity response callback; it passes 1 to ValueReader and exposes the
 * activity typed only as a BaseActivity with its binding.
 */
package com.ralverel.tool.activity;

import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityHuluxiaBinding;

import app.bitmap.ValueReader;

public abstract class HuluxiaSearchReader extends ValueReader {
    public final BaseActivity<ActivityHuluxiaBinding> activity;

    public HuluxiaSearchReader(HuluxiaActivity activity) {
        super(1);
        this.activity = activity;
    }
}

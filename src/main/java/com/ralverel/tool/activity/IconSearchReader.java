/*
 * Base for an IconSearchActivity response callback; it passes 1 to ValueReader and exposes the
 * activity typed only as a BaseActivity with its binding.
 */
package com.ralverel.tool.activity;

import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityIconSearchBinding;

import app.bitmap.ValueReader;

public abstract class IconSearchReader extends ValueReader {
    public final BaseActivity<ActivityIconSearchBinding> activity;

    public IconSearchReader(IconSearchActivity activity) {
        super(1);
        this.activity = activity;
    }
}

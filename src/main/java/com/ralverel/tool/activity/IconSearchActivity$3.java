package com.ralverel.tool.activity;

import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityIconSearchBinding;

import app.bitmap.ValueReader;

public abstract class IconSearchActivity$3 extends ValueReader {
    public final BaseActivity<ActivityIconSearchBinding> this$0;

    public IconSearchActivity$3(IconSearchActivity activity) {
        super(1);
        this.this$0 = activity;
    }
}

package com.ralverel.tool.activity;

import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityHuluxiaBinding;

import app.bitmap.ValueReader;

public abstract class HuluxiaActivity$2 extends ValueReader {
    public final BaseActivity<ActivityHuluxiaBinding> this$0;

    public HuluxiaActivity$2(HuluxiaActivity activity) {
        super(1);
        this.this$0 = activity;
    }
}

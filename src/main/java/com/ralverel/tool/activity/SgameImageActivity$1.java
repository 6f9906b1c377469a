package com.ralverel.tool.activity;

import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivitySgameImageBinding;

import app.bitmap.ValueReader;

public abstract class SgameImageActivity$1 extends ValueReader {
    public final BaseActivity<ActivitySgameImageBinding> this$0;

    public SgameImageActivity$1(SgameImageActivity activity) {
        super(1);
        this.this$0 = activity;
    }
}

/*
 * Shows the banner from LedActivity full screen: system bars are made transparent in full-screen
 * mode, and the view mv is configured from Intent extras.
 */
package com.ralverel.tool.activity;

import android.graphics.Color;
import android.os.Bundle;

import app.decode.StringDecoder;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityLedShowBinding;

public class LedShowActivity extends BaseActivity<ActivityLedShowBinding> {

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.fullScreen(true);
        immersionBar.init();
        binding.mv.setContent(getIntent().getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{})));
        // Each integer extra has a fallback used when its key is absent: white text, size 120,
        // speed 12 and a black background.
        binding.mv.setTextColor(getIntent().getIntExtra(StringDecoder.decode(new byte[]{},new byte[]{}),Color.WHITE));
        binding.mv.setTextSize(getIntent().getIntExtra(StringDecoder.decode(new byte[]{},new byte[]{}),120));
        binding.mv.setTextSpeed(getIntent().getIntExtra(StringDecoder.decode(new byte[]{},new byte[]{}),12));
        binding.mv.setBackgroundColor(getIntent().getIntExtra(StringDecoder.decode(new byte[]{},new byte[]{}),Color.BLACK));
    }
}

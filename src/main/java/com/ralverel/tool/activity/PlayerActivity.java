package com.ralverel.tool.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityPlayerBinding;

import app.decode.StringDecoder;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Full-screen bars are set up before the player view is configured.
        ImmersionBar.with(this).fullScreen(true).init();
        String url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String title = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        StandardVideoController controller = new StandardVideoController(this);
        // A missing title extra falls back to a default label instead of passing null to the
        // controller.
        controller.addDefaultControlComponent(title == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : title, false);
        binding.videoView.setVideoController(controller);
        // String.valueOf turns a missing url extra into the text "null" rather than a null
        // reference.
        binding.videoView.setUrl(String.valueOf(url));
        binding.videoView.start();
    }

    @Override
    public void onBackPressed() {
        // The video view handles Back first, for example to leave full screen. The activity closes
        // only when the view does not consume it.
        if (!binding.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoView.resume();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the superclass teardown, while the binding still holds the
        // view.
        binding.videoView.release();
        super.onDestroy();
    }

    public static void onBackClick(PlayerActivity activity, View view) {
        activity.onBackPressed();
    }
}

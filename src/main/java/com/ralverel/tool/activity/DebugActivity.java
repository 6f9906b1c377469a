/*
 * Shows device information from UiUtils.getDeviceInfo in a text view, with a toolbar back action
 * and a floating button. The fab gets NavigationClickListener with mode 0. The private handlers
 * are reached through the static handleClick and invokeCopyClick methods, which take the activity
 * as their first argument.
 */
package com.ralverel.tool.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ToastHelper;
import androidx.activity.result.StatusBarHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityDebugBinding;

import app.bitmap.UiUtils;
import app.decode.StringDecoder;
import app.listeners.MultiClickListener;
import app.listeners.NavigationClickListener;

public class DebugActivity extends BaseActivity<ActivityDebugBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        // Dark font and navigation icons unless uiMode equals exactly 33, which is night mode
        // combined with the normal UI type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new MultiClickListener(this, 1));
        binding.text.setText(UiUtils.getDeviceInfo());
        binding.fab.setOnClickListener(new NavigationClickListener(this, 0));
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    // Copies the shown device information
    private void onCopyClick(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        // Copies the text as shown at click time, not a fresh call to getDeviceInfo.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), binding.text.getText()));
        ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
    }

    public static void handleClick(DebugActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    /**
     * Static entry to the private copy handler; the activity is passed explicitly.
     */
    public static void invokeCopyClick(DebugActivity activity, View view) {
        activity.onCopyClick(view);
    }
}

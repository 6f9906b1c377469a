/*
 * Converts the input text to or from Morse with MorseCode and shows the result below the input.
 * Two buttons run decode and encode, and the copy button puts the shown result on the clipboard.
 * Both conversions share one flow: empty input only raises a toast, and otherwise the layout
 * change is animated and the text view is filled with the result, or with fallback text if the
 * conversion throws.
 */
package com.ralverel.tool.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ToastHelper;
import androidx.activity.result.StatusBarHelper;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityMorseBinding;

import dialog.DialogHelper;
import app.bitmap.MorseCode;
import app.decode.StringDecoder;

public class MorseActivity extends BaseActivity<ActivityMorseBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        int flags = getResources().getConfiguration().uiMode;
        // 33 = 夜间模式(0x20) | 普通界面类型(0x01)
        StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar).statusBarDarkFont(flags != 33).navigationBarDarkIcon(flags != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        // button1 is wired to decoding and button2 to encoding.
        binding.button1.setOnClickListener(v -> onDecodeClick(v));
        binding.button2.setOnClickListener(v -> onEncodeClick(v));
        binding.copy.setOnClickListener(v -> onCopyClick(v));
    }

    public void onEncodeClick(View v) {
        // isEmpty is true for null or zero-length text, but input of only spaces still passes and
        // is converted.
        if (TextUtils.isEmpty(binding.textInputEditText.getText()))
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
        else {
            // The transition starts before setText so that the change in the text view's size is
            // animated.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            try {
                // A new MorseCode is made on each click, so no state carries over from one
                // conversion to the next.
                MorseCode mc = new MorseCode();
                binding.textview.setText(mc.encode(String.valueOf(binding.textInputEditText.getText())));
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception replaces the earlier result, so a failed conversion never leaves
                // stale output on screen.
                binding.textview.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Copies whatever the text view shows at that moment, which may be empty text or the fallback
     * message, and then shows a dialog.
     */
    private void onCopyClick(View v) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ClipData myClip = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), binding.textview.getText().toString());
        cmb.setPrimaryClip(myClip);
        DialogHelper.create(MorseActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
    }

    public void onDecodeClick(View v) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText()))
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
        else {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            try {
                MorseCode mc = new MorseCode();
                // Follows the same empty check, transition and fallback as onEncodeClick, but
                // calls decode.
                binding.textview.setText(mc.decode(String.valueOf(binding.textInputEditText.getText())));
            } catch (Exception e) {
                e.printStackTrace();
                binding.textview.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Does the same as the toolbar's back arrow for the activity passed in.
     */
    public static void onBackClick(MorseActivity activity, View view) {
        activity.onBackPressed();
    }
}

/*
 * Picks a colour from a chosen picture. After a GetContent pick, the picture is decoded with the
 * MAX_SIDE limit and shown in mImageView2, and the pixel at its centre is shown first. After that,
 * the view's select listener reports touched pixels until the lock button stops it. showColor
 * stores the last colour in the color field and fills the swatch, the R, G, B, A and X, Y fields
 * and the text form, which the copy button puts on the clipboard.
 */
package com.ralverel.tool.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ToastHelper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.StatusBarHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityPictureColorBinding;

import app.bitmap.UiUtils;
import app.decode.StringDecoder;
import app.listeners.ActivityClickListener4;
import app.listeners.ActivityLaunchClickListener;

public class PictureColorActivity extends BaseActivity<ActivityPictureColorBinding> {
    // 图片的最长边
    private static final int MAX_SIDE = 2048;
    /**
     * Last colour shown. onCopyClick reads it, so the clipboard gets what is on screen.
     */
    private int color = Color.TRANSPARENT;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        int flags = getResources().getConfiguration().uiMode;
        // 33 = 夜间模式(0x20) | 普通界面类型(0x01)
        StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar).statusBarDarkFont(flags != 33).navigationBarDarkIcon(flags != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener4(this, 6));

        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);
        binding.xztp.setOnClickListener(new ActivityLaunchClickListener(picker, 4));
        binding.mImageView2.setOnSelectListener(this::onColorSelected);
        binding.suo.setOnClickListener(this::onLockClick);
        binding.copy.setOnClickListener(this::onCopyClick);
        // Fills every field before any picture exists: TRANSPARENT shows R, G, B and A as 0, at
        // position 0, 0.
        showColor(0, 0, Color.TRANSPARENT);
    }

    private void onImagePicked(Uri uri) {
        if (uri == null) {
            return;
        }
        Bitmap bitmap = UiUtils.decodeBitmap(context, uri, MAX_SIDE);
        // A null bitmap means the uri could not be decoded; the screen is left as it was.
        if (bitmap == null) {
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.mImageView1.setVisibility(View.GONE);
        binding.mImageView2.setVisibility(View.VISIBLE);
        binding.mImageView2.setImageBitmap(bitmap);
        // A new picture always starts unlocked so touches pick colours again, and the lock button
        // text is reset to match.
        binding.mImageView2.setLocked(false);
        binding.suo.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.mLayout2.setVisibility(View.VISIBLE);
        binding.mMenu1.setVisibility(View.VISIBLE);
        // 默认取图片中心的颜色
        int x = bitmap.getWidth() / 2;
        // For a 1001 x 600 bitmap this reads pixel 500, 300. Integer division keeps both
        // coordinates inside the bitmap, even when a side is 1.
        int y = bitmap.getHeight() / 2;
        showColor(x, y, bitmap.getPixel(x, y));
    }

    private void onColorSelected(int x, int y, int color) {
        showColor(x, y, color);
    }

    private void showColor(int x, int y, int color) {
        // This is the only place that updates the stored colour and its display.
        this.color = color;
        binding.mLayout1.setCardBackgroundColor(color);
        // Color.red and the others unpack 0..255 channels from the packed ARGB int; 0x80FF0000
        // shows R 255, G 0, B 0 and A 128.
        binding.mTVr.setText(String.valueOf(Color.red(color)));
        binding.mTVg.setText(String.valueOf(Color.green(color)));
        binding.mTVb.setText(String.valueOf(Color.blue(color)));
        binding.mTVa.setText(String.valueOf(Color.alpha(color)));
        binding.mTVx.setText(String.valueOf(x));
        binding.mTVy.setText(String.valueOf(y));
        binding.mTVc.setText(colorText(color));
    }

    // #AARRGGBB
    private String colorText(int color) {
        // The second decoded string is used as a String.format pattern, with the whole colour int
        // as its only argument.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), color);
    }

    // 锁定后不再随手指取色
    private void onLockClick(View view) {
        // The new state is taken from the view's own flag, so the view stays the single holder of
        // the lock state.
        boolean locked = !binding.mImageView2.isLocked();
        binding.mImageView2.setLocked(locked);
        binding.suo.setText(locked ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onCopyClick(View view) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        // Copies the text form of the stored colour, so the clipboard matches the text field.
        ClipData myClip = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), colorText(color));
        cmb.setPrimaryClip(myClip);
        ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private static void pickImage(ActivityResultLauncher<String> launcher, View view) {
        launcher.launch("image/*");
    }

    // Entry points used by the listener classes
    public static void runNavigationClick(PictureColorActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    public static void onPickClick(ActivityResultLauncher<String> launcher, View view) {
        pickImage(launcher, view);
    }
}

/*
 * Makes a plain picture in one colour. Two seek bars set the width and height, and the colour
 * button opens a ColorPickerDialog whose result comes back to onColorSelected. Each change calls
 * refreshPreview, which draws a scaled preview and shows the size in the subtitle. The save menu
 * item builds the full-size bitmap on a worker thread, writes it as a PNG under Pictures/<app
 * name> and passes the path to the media scanner. On failure it closes the loading dialog and
 * shows a toast.
 */
package com.ralverel.tool.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.ToastHelper;
import androidx.activity.result.StatusBarHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.ralverel.tool.R;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityPictureColorMakeBinding;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.bitmap.UiUtils;
import app.decode.StringDecoder;
import app.listeners.ActivityClickListener3;
import app.listeners.ActivityClickRouter;
import app.listeners.ScanBroadcastListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PictureColorMakeActivity extends BaseActivity<ActivityPictureColorMakeBinding>
        implements ColorPickerDialogListener, DiscreteSeekBar.OnProgressChangeListener {
    /**
     * Item id added in onCreateOptionsMenu and matched in onOptionsItemSelected.
     */
    private static final int MENU_SAVE = 1;
    // 预览图的最长边
    private static final int PREVIEW_SIDE = 512;
    /**
     * Current fill colour, shared by the preview, the picker's starting value and savePicture.
     */
    private int color = Color.BLACK;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        int flags = getResources().getConfiguration().uiMode;
        // 33 = 夜间模式(0x20) | 普通界面类型(0x01)
        StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar).statusBarDarkFont(flags != 33).navigationBarDarkIcon(flags != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickRouter(this, 6));
        binding.selectColor.setOnClickListener(new ActivityClickListener3(this, 6));

        // 宽, 高
        binding.seekbar1.setProgress(50);
        // Progress 50 starts both sides at 100 + 50 * 19 = 1050 pixels. The listeners are attached
        // only after this, so refreshPreview runs just once, below.
        binding.seekbar2.setProgress(50);
        binding.seekbar1.setOnProgressChangeListener(this);
        binding.seekbar2.setOnProgressChangeListener(this);
        refreshPreview();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SAVE, Menu.NONE, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setIcon(R.drawable.baseline_save_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SAVE) {
            savePicture();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // 进度 0~100 -> 100~2000 像素
    private static int sizeOf(int progress) {
        // Progress is clamped to 0..100 first, so 0 gives 100, 100 gives 2000, and 101 still gives
        // 2000.
        return 100 + Math.max(0, Math.min(100, progress)) * 19;
    }

    private int pictureWidth() {
        return sizeOf(binding.seekbar1.getProgress());
    }

    private int pictureHeight() {
        return sizeOf(binding.seekbar2.getProgress());
    }

    private void refreshPreview() {
        int width = pictureWidth();
        int height = pictureHeight();
        // The scale only ever shrinks. For 2000 x 1050 it is 512 / 2000 = 0.256, giving a 512 x
        // 269 preview; sides up to 512 keep a scale of 1.
        float scale = Math.min(1f, (float) PREVIEW_SIDE / Math.max(width, height));
        // Math.max(1, ...) keeps both sides at least 1 pixel, since createBitmap rejects a size of
        // zero.
        Bitmap preview = Bitmap.createBitmap(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), Bitmap.Config.ARGB_8888);
        preview.eraseColor(color);
        binding.img.setImageBitmap(preview);
        binding.color.setBackgroundColor(color);
        binding.ctl.setSubtitle(width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        refreshPreview();
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }

    private void pickColor(View view) {
        // The dialog starts at the current colour and has an alpha slider, so translucent fills
        // can be chosen; presets are turned off.
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                .setAllowPresets(false)
                .setColor(color)
                .setShowAlphaSlider(true)
                .create();
        dialog.setColorPickerDialogListener(this);
        dialog.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        this.color = color;
        refreshPreview();
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    private void savePicture() {
        int width = pictureWidth();
        int height = pictureHeight();
        // Size and colour are copied on the UI thread before the worker starts, so later slider or
        // colour changes do not alter this save.
        int fill = color;
        UiUtils.showLoadingDialog(context);
        new Thread(() -> {
            String path = null;
            try {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(fill);
                String directory = "/" + Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name) + "/";
                String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".png";
                path = UiUtils.saveBitmap(bitmap, directory, fileName);
                // Recycled right after writing to free the pixel buffer early; at 2000 x 2000
                // ARGB_8888 that buffer is 16,000,000 bytes.
                bitmap.recycle();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            if (path != null) {
                MediaScannerConnection.scanFile(context, new String[]{path}, null, new ScanBroadcastListener(this, path, 1));
            } else {
                runOnUiThread(() -> {
                    UiUtils.loadingDialog.dismiss();
                    ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
                });
            }
        }).start();
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    // Entry points used by the listener classes
    public static void runNavigationClick(PictureColorMakeActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    public static void onColorClick(PictureColorMakeActivity activity, View view) {
        activity.pickColor(view);
    }
}

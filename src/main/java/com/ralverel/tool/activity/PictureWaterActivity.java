package com.ralverel.tool.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.ToastHelper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.StatusBarHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.ralverel.tool.R;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityPictureWaterBinding;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.bitmap.UiUtils;
import app.decode.StringDecoder;
import app.listeners.ActivityClickListener;
import app.listeners.ActivityClickListener2;
import app.listeners.BaseClickListener;
import app.listeners.ImagePickClickListener;
import app.listeners.ScanBroadcastListener;
import app.tasks.SavedPathDialogTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Draws a text watermark on a picked picture with a chosen colour, size, alpha, angle and
 * position, and saves the result as a PNG.
 */
public class PictureWaterActivity extends BaseActivity<ActivityPictureWaterBinding>
        implements ColorPickerDialogListener, DiscreteSeekBar.OnProgressChangeListener {
    // 保存时图片的最长边
    private static final int MAX_SIDE = 2560;
    // 预览图的最长边
    private static final int PREVIEW_SIDE = 1080;
    // 水印位置: 右下角, 居中, 平铺
    private static final int POSITION_CORNER = 0, POSITION_CENTER = 1, POSITION_TILE = 2;

    /**
     * source is the full decode, used when saving. preview is a scaled copy, or the same object
     * when the picture is small enough. Watermarks are only ever drawn on copies, so neither one
     * is altered.
     */
    private Bitmap source, preview;
    /**
     * Its alpha is ignored, because the paint alpha always comes from seekbar2.
     */
    private int color = Color.WHITE;
    private int position = POSITION_CORNER;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        int flags = getResources().getConfiguration().uiMode;
        // 33 = 夜间模式(0x20) | 普通界面类型(0x01)
        StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar).statusBarDarkFont(flags != 33).navigationBarDarkIcon(flags != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new BaseClickListener(this, 4));

        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);
        binding.button1.setOnClickListener(new ImagePickClickListener(picker, 0));
        binding.selectColor.setOnClickListener(new ActivityClickListener2(this, 7));
        binding.button2.setOnClickListener(new ActivityClickListener(this, 2));
        binding.color.setBackgroundColor(color);

        // 字号, 透明度, 旋转角度
        binding.seekbar1.setProgress(30);
        binding.seekbar2.setProgress(60);
        binding.seekbar3.setProgress(50);
        // Listeners are attached after the initial progress is set. Before a picture exists,
        // refreshPreview does nothing anyway.
        binding.seekbar1.setOnProgressChangeListener(this);
        binding.seekbar2.setOnProgressChangeListener(this);
        binding.seekbar3.setOnProgressChangeListener(this);

        // The default position is checked before the listener is added, so it triggers no
        // callback.
        binding.toggle.check(binding.b1.getId());
        binding.toggle.addOnButtonCheckedListener(this::onPositionChecked);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit redraws the preview. This does nothing until a picture has been
                // loaded.
                refreshPreview();
            }
        });
    }

    private void onImagePicked(Uri uri) {
        if (uri == null) {
            return;
        }
        Bitmap bitmap = UiUtils.decodeBitmap(context, uri, MAX_SIDE);
        if (bitmap == null) {
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        source = bitmap;
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // For example, a 2560x1440 picture gives scale 0.421875 and a 1080x608 preview, where
        // 607.5 rounds to 608.
        if (longest > PREVIEW_SIDE) {
            float scale = (float) PREVIEW_SIDE / longest;
            preview = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        } else {
            // drawWatermark never draws on its input, so sharing the source here is fine.
            preview = bitmap;
        }
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.img.setVisibility(View.VISIBLE);
        refreshPreview();
    }

    private void onPositionChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Switching buttons first unchecks the old one and then checks the new one. Only the check
        // is acted on.
        if (!isChecked) {
            return;
        }
        if (checkedId == binding.b1.getId()) {
            position = POSITION_CORNER;
        } else if (checkedId == binding.b2.getId()) {
            position = POSITION_CENTER;
        } else if (checkedId == binding.b3.getId()) {
            position = POSITION_TILE;
        }
        refreshPreview();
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

    private void refreshPreview() {
        // Until a picture is picked, text and slider changes do nothing.
        if (preview == null) {
            return;
        }
        binding.img.setImageBitmap(drawWatermark(preview));
    }

    private String watermarkText() {
        return String.valueOf(binding.textInputEditText.getText());
    }

    /** Draws the watermark text on a copy of the bitmap; size, alpha and angle come from the three seek bars. */
    private Bitmap drawWatermark(Bitmap bitmap) {
        // The result is always a new mutable copy, returned even when the text is empty, so
        // callers never receive their input back.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        String text = watermarkText();
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // 透明度 0~100 -> 0~255
        paint.setAlpha(Math.max(0, Math.min(255, binding.seekbar2.getProgress() * 255 / 100)));
        // 字号为图片宽度的 2%~20%
        paint.setTextSize(Math.max(1f, Math.min(width, height) * (0.02f + binding.seekbar1.getProgress() * 0.0018f)));
        paint.setTextAlign(Paint.Align.CENTER);
        // 角度 -90°~90°
        float degrees = (binding.seekbar3.getProgress() - 50) * 1.8f;
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float textWidth = paint.measureText(text);
        float textHeight = bounds.height();
        // drawText takes a baseline. This offset equals -(top + bottom) / 2 of the text bounds, so
        // adding it to a y centres the drawn text on that y.
        float baseline = textHeight / 2f - bounds.bottom;
        // The margin is 4% of the shorter side, used only for the corner position.
        float margin = Math.min(width, height) * 0.04f;
        switch (position) {
            case POSITION_CENTER:
                canvas.save();
                // Rotation is about the picture's centre, so the text turns in place.
                canvas.rotate(degrees, width / 2f, height / 2f);
                canvas.drawText(text, width / 2f, height / 2f + baseline, paint);
                canvas.restore();
                break;
            case POSITION_TILE: {
                canvas.save();
                canvas.rotate(degrees, width / 2f, height / 2f);
                // Columns are one text width plus three text heights apart, and rows are four text
                // heights apart. Odd rows are shifted by half a column.
                float stepX = textWidth + textHeight * 3f;
                float stepY = textHeight * 4f;
                // 旋转后要覆盖整张图, 按对角线长度铺满
                float diagonal = (float) Math.sqrt((double) width * width + (double) height * height);
                // A square whose side is the diagonal, centred on the picture, covers it at any
                // angle. For 1080x608 the side is about 1239.
                float left = width / 2f - diagonal / 2f;
                float top = height / 2f - diagonal / 2f;
                int row = 0;
                // Both loops run one step past the square so partly visible copies still reach the
                // edges.
                for (float y = top; y < top + diagonal + stepY; y += stepY, row++) {
                    float offset = (row % 2 == 0) ? 0f : stepX / 2f;
                    for (float x = left - offset; x < left + diagonal + stepX; x += stepX) {
                        canvas.drawText(text, x, y + baseline, paint);
                    }
                }
                canvas.restore();
                break;
            }
            default: {
                // The text box is placed margin away from the right and bottom edges, then rotated
                // about its own centre.
                float cx = width - margin - textWidth / 2f;
                float cy = height - margin - textHeight / 2f;
                canvas.save();
                canvas.rotate(degrees, cx, cy);
                canvas.drawText(text, cx, cy + baseline, paint);
                canvas.restore();
                break;
            }
        }
        return result;
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private static void pickImage(ActivityResultLauncher launcher, View view) {
        launcher.launch("image/*");
    }

    private void pickColor(View view) {
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                .setAllowPresets(false)
                .setColor(color)
                .setShowAlphaSlider(false)
                .create();
        dialog.setColorPickerDialogListener(this);
        dialog.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        this.color = color;
        binding.color.setBackgroundColor(color);
        refreshPreview();
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    // 保存加了水印的原图
    private void saveWatermark(View view) {
        if (source == null) {
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        UiUtils.showLoadingDialog(context);
        // The watermark is drawn on the full-size source here on the UI thread. Only writing the
        // PNG runs on the worker.
        Bitmap bitmap = drawWatermark(source);
        new Thread(() -> {
            String directory = "/" + Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name) + "/";
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".png";
            String path = UiUtils.saveBitmap(bitmap, directory, fileName);
            // Only the failure branch dismisses the loading dialog here.
            if (path != null) {
                MediaScannerConnection.scanFile(context, new String[]{path}, null, new ScanBroadcastListener(this, path, 0));
            } else {
                runOnUiThread(() -> {
                    UiUtils.loadingDialog.dismiss();
                    ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
                });
            }
        }).start();
    }

    /**
     * Finishes a save: broadcasts the uri, closes the loading dialog, then shows the saved path
     * dialog on the UI thread.
     */
    private void finishSave(String path, String scannedPath, Uri uri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        context.sendBroadcast(mediaScanIntent);
        UiUtils.loadingDialog.dismiss();
        runOnUiThread(new SavedPathDialogTask(this, path, 2));
    }

    // Entry points used by the listener classes
    public static void runNavigationClick(PictureWaterActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    public static void onPickClick(ActivityResultLauncher launcher, View view) {
        pickImage(launcher, view);
    }

    public static void onColorClick(PictureWaterActivity activity, View view) {
        activity.pickColor(view);
    }

    public static void onSaveClick(PictureWaterActivity activity, View view) {
        activity.saveWatermark(view);
    }

    public static void onImageScanned(PictureWaterActivity activity, String path, String scannedPath, Uri uri) {
        activity.finishSave(path, scannedPath, uri);
    }
}

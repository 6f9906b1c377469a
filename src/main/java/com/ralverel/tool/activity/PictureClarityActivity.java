/*
 * Sharpens a picked picture and saves it as a PNG. The floating button launches a GetContent
 * picker. onImagePicked then decodes the picture with the MAX_SIDE limit on a worker thread, runs
 * sharpen, and writes the result under Pictures/<app name> with a timestamp name. A saved file is
 * handed to the media scanner; the static onImageScanned leads to finishSave, which broadcasts the
 * file, closes the loading dialog and shows the path. A failed decode or save closes the dialog
 * and shows a toast instead.
 */
package com.ralverel.tool.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.activity.ToastHelper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.StatusBarHelper;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityDemoBinding;

import app.bitmap.UiUtils;
import app.decode.StringDecoder;
import app.listeners.ActivityClickListener;
import app.listeners.ScanCompletedListener;
import app.listeners.ToolClickListener;
import dialog.DialogHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PictureClarityActivity extends BaseActivity<ActivityDemoBinding> {
    // 处理图片的最长边
    private static final int MAX_SIDE = 4096;
    // 锐化强度
    private static final float AMOUNT = 0.8f;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        int flags = getResources().getConfiguration().uiMode;
        // 33 = 夜间模式(0x20) | 普通界面类型(0x01)
        StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar).statusBarDarkFont(flags != 33).navigationBarDarkIcon(flags != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 1));

        // registerForActivityResult has to be called before the activity reaches STARTED, so the
        // launcher is registered during setup rather than on click.
        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);
        binding.fab.setOnClickListener(new ToolClickListener(picker, 7));
    }

    private void onImagePicked(Uri uri) {
        // A cancelled picker delivers null; the loading dialog is then never shown.
        if (uri == null) {
            return;
        }
        UiUtils.showLoadingDialog(context);
        // Decoding, sharpening and writing run off the UI thread. Any dialog or toast work from
        // here goes back through runOnUiThread.
        new Thread(() -> {
            String path = null;
            Bitmap bitmap = UiUtils.decodeBitmap(context, uri, MAX_SIDE);
            if (bitmap != null) {
                try {
                    Bitmap result = sharpen(bitmap);
                    String directory = "/" + Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name) + "/";
                    // Locale.US keeps the digits of the file name ASCII whatever the device
                    // locale.
                    String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".png";
                    path = UiUtils.saveBitmap(result, directory, fileName);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
            if (path != null) {
                MediaScannerConnection.scanFile(context, new String[]{path}, null, new ScanCompletedListener(this, path, 1));
            } else {
                runOnUiThread(() -> {
                    UiUtils.loadingDialog.dismiss();
                    ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
                });
            }
        }).start();
    }

    /** Unsharp mask with a 3x3 neighbourhood: each channel becomes c + AMOUNT * (c - mean of its 4 neighbours). */
    private static Bitmap sharpen(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] in = new int[width * height];
        int[] out = new int[width * height];
        bitmap.getPixels(in, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            // Neighbours beyond the edge are clamped to the nearest row or column, so a border
            // pixel counts itself as that neighbour; at y = 0, up equals row.
            int up = Math.max(0, y - 1) * width;
            int down = Math.min(height - 1, y + 1) * width;
            int row = y * width;
            for (int x = 0; x < width; x++) {
                int left = Math.max(0, x - 1);
                int right = Math.min(width - 1, x + 1);
                int c = in[row + x];
                int n1 = in[up + x], n2 = in[down + x], n3 = in[row + left], n4 = in[row + right];
                int r = sharpenChannel(Color.red(c), Color.red(n1), Color.red(n2), Color.red(n3), Color.red(n4));
                int g = sharpenChannel(Color.green(c), Color.green(n1), Color.green(n2), Color.green(n3), Color.green(n4));
                int b = sharpenChannel(Color.blue(c), Color.blue(n1), Color.blue(n2), Color.blue(n3), Color.blue(n4));
                // Alpha is copied unchanged; only red, green and blue are sharpened.
                out[row + x] = Color.argb(Color.alpha(c), r, g, b);
            }
        }
        // The output is always ARGB_8888, whatever config the input has.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    private static int sharpenChannel(int center, int n1, int n2, int n3, int n4) {
        // Example: a center of 100 with neighbours 80, 80, 90 and 90 has mean 85, giving 100 + 0.8
        // * 15 = 112. A center of 250 over a mean of 200 gives 290, which is clamped to 255.
        float mean = (n1 + n2 + n3 + n4) / 4f;
        int value = Math.round(center + AMOUNT * (center - mean));
        // Clamping keeps each channel in 0..255 before Color.argb packs it.
        return Math.max(0, Math.min(255, value));
    }

    /**
     * Runs once the media scanner has finished. It also sends a scan broadcast for the uri, then
     * shows a dialog with a decoded prefix followed by the saved path.
     */
    private void finishSave(String path, String scannedPath, Uri uri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        context.sendBroadcast(mediaScanIntent);
        UiUtils.loadingDialog.dismiss();
        // The dialog is posted to the UI thread because the scanner's completion callback is not
        // guaranteed to run there.
        runOnUiThread(() -> DialogHelper.create(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + path).show());
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private static void pickImage(ActivityResultLauncher launcher, View view) {
        launcher.launch("image/*");
    }

    // Entry points used by the listener classes
    public static void runNavigationClick(PictureClarityActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    public static void onPickClick(ActivityResultLauncher launcher, View view) {
        pickImage(launcher, view);
    }

    public static void onImageScanned(PictureClarityActivity activity, String path, String scannedPath, Uri uri) {
        activity.finishSave(path, scannedPath, uri);
    }
}

/*
 * Turns two input pictures into one that shows a different image depending on its background, then
 * saves it or reports failure. The kind field picks the step. Building runs hide and posts the
 * result to the UI thread through ActivityTaskRunnable. Saving writes a timestamped PNG and has it
 * media-scanned. Failure dismisses the loading dialog, clears isHanding and shows a toast. hide
 * reuses one pixel array for every stage and recycles each intermediate bitmap once nothing later
 * reads it.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;

import androidx.activity.ToastHelper;

import com.ralverel.tool.R;
import com.ralverel.tool.activity.PictureHideActivity;
import com.ralverel.tool.activity.PictureHideProgress;

import app.bitmap.AlphaPreservingPixelWriter;
import app.bitmap.ColorAddingPixelWriter;
import app.bitmap.ColorPixelWriter;
import app.bitmap.GrayPixelWriter;
import app.bitmap.InvertedArgbPlotter;
import app.bitmap.PixelOps;
import app.bitmap.ShadingPixelWriter;
import app.bitmap.UiUtils;
import app.decode.StringDecoder;
import app.listeners.ActivityTaskRunnable;
import app.listeners.MediaScanCompletionListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ImageHideTask implements Runnable {
    // 处理步骤数, 用于进度
    private static final float STEPS = 9f;

    /**
     * Gives access to the activity, which holds the two input images, the progress sink and the
     * context.
     */
    public final PictureHideActivity.PictureLoader owner;
    public final Bitmap bitmap;
    public final int kind;

    public ImageHideTask(PictureHideActivity.PictureLoader owner, Bitmap bitmap, int kind) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    // kind 0: build the picture (worker thread); 1: save it and have it media-scanned (worker thread); 2: report a failure (UI thread)
    @Override
    public final void run() {
        PictureHideActivity activity = owner.activity;
        switch (kind) {
            case 0:
                // OutOfMemoryError is caught alongside exceptions, so running out of memory on the
                // large bitmaps still reaches the failure step instead of escaping the worker
                // thread.
                try {
                    Bitmap result = hide(activity.inputImage1, activity.inputImage2, activity.progress);
                    activity.runOnUiThread(new ActivityTaskRunnable(owner, result, 1));
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                    // The failure step touches the dialog and shows a toast, so it is posted to
                    // the UI thread.
                    activity.runOnUiThread(new ImageHideTask(owner, null, 2));
                }
                break;
            case 1: {
                // Relative directory: Environment.DIRECTORY_PICTURES is "Pictures", so this is
                // "/Pictures/", then the app name, then "/".
                String directory = "/" + Environment.DIRECTORY_PICTURES + "/" + activity.getString(R.string.app_name) + "/";
                // The shared counter is incremented before use, so two saves within the same
                // second still get different names, with 1.png and then 2.png after the timestamp.
                String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date())
                        + (++PictureHideActivity.PictureLoader.index) + ".png";
                String path = UiUtils.saveBitmap(bitmap, directory, fileName);
                // A null path means saving failed, so the failure step is posted instead of
                // scanning.
                if (path != null) {
                    MediaScannerConnection.scanFile(activity, new String[]{path}, null, new MediaScanCompletionListener(activity.progress, path, 0));
                } else {
                    activity.runOnUiThread(new ImageHideTask(owner, null, 2));
                }
                break;
            }
            default:
                // The dialog is dismissed only if one exists.
                if (UiUtils.loadingDialog != null) {
                    UiUtils.loadingDialog.dismiss();
                }
                activity.isHanding = false;
                ToastHelper.showToast(new byte[]{}, new byte[]{}, activity.context);
                break;
        }
    }

    /**
     * Builds the picture: with a = the surface picture's gray lifted to 128..255 and b = the hidden
     * picture's gray lowered to 0..127, each pixel gets alpha = 255 - a + b and gray = 255 * b / alpha.
     * Over white it blends to a, over black to b.
     */
    private static Bitmap hide(Bitmap surface, Bitmap hidden, PictureHideProgress progress) {
        // Every stage uses the surface's size, and the hidden picture is scaled to match, so a
        // 1000 x 800 surface needs 800000 ints in pixels.
        final int width = surface.getWidth();
        final int height = surface.getHeight();
        // Each PixelOps.apply call fills this shared array through its sink and then copies it
        // into a new bitmap, so the next stage can overwrite it.
        final int[] pixels = new int[width * height];
        // createScaledBitmap may return the input itself when no scaling is needed, which is why
        // the scaled copy is recycled only when it is a different object.
        Bitmap hiddenScaled = Bitmap.createScaledBitmap(hidden, width, height, true);
        int step = 0;

        // 1. 两张图转灰度
        Bitmap gray1 = PixelOps.apply(surface, pixels, new GrayPixelWriter(pixels, width));
        // Nine stages each report one ninth, so the last call reports 9 / 9 = 1.0, which is why
        // STEPS is 9.
        progress.onProgress(++step / STEPS);
        Bitmap gray2 = PixelOps.apply(hiddenScaled, pixels, new GrayPixelWriter(pixels, width));
        if (hiddenScaled != hidden) {
            hiddenScaled.recycle();
        }
        progress.onProgress(++step / STEPS);

        // 2. 表图提亮到 128~255, 里图压暗到 0~127
        Bitmap light = PixelOps.apply(gray1, pixels, (x, y, a, r, g, b) ->
                pixels[y * width + x] = Color.argb(255, 128 + r / 2, 128 + g / 2, 128 + b / 2));
        // Lifting maps gray 0 to 128 and 255 to 128 + 127 = 255; gray1 is not read after this.
        gray1.recycle();
        progress.onProgress(++step / STEPS);
        Bitmap dark = PixelOps.apply(gray2, pixels, (x, y, a, r, g, b) ->
                pixels[y * width + x] = Color.argb(255, r / 2, g / 2, b / 2));
        // Darkening halves each channel, so 255 becomes 127 and 0 stays 0.
        gray2.recycle();
        progress.onProgress(++step / STEPS);

        // 3. 255 - a
        Bitmap inverted = PixelOps.apply(light, pixels, new InvertedArgbPlotter(pixels, width));
        light.recycle();
        progress.onProgress(++step / STEPS);

        // 4. alpha = 255 - a + b
        Bitmap alpha = PixelOps.apply(inverted, pixels, new ColorAddingPixelWriter(dark, pixels, width));
        // alpha is at most 255 - 128 + 127 = 254, so the sum fits in a channel. Worked pixel:
        // surface gray 200 gives a = 228 and hidden gray 100 gives b = 50, so 255 - a = 27 and
        // alpha = 77.
        inverted.recycle();
        progress.onProgress(++step / STEPS);

        // 5. gray = 255 * b / alpha
        Bitmap shade = PixelOps.apply(alpha, pixels, new ShadingPixelWriter(dark, pixels, width));
        // dark supplies b to both step 4 and step 5, so it is freed only after shade is built. In
        // the worked pixel, gray = 255 * 50 / 77, about 165; over white this blends to about 228 =
        // a, and over black to about 50 = b.
        dark.recycle();
        progress.onProgress(++step / STEPS);

        // 6. 把 alpha 放进透明通道
        Bitmap mask = PixelOps.apply(alpha, pixels, new ColorPixelWriter(pixels, width));
        // alpha is read by both the shade and mask stages, so it is recycled only after the mask
        // exists.
        alpha.recycle();
        progress.onProgress(++step / STEPS);

        // 7. 合成: 透明度取自 mask, 颜色取自 shade
        Bitmap result = PixelOps.apply(shade, pixels, new AlphaPreservingPixelWriter(mask, pixels, width));
        shade.recycle();
        mask.recycle();
        progress.onProgress(++step / STEPS);
        // Only result survives; every other bitmap made here has been recycled, and the caller
        // owns this one.
        return result;
    }
}

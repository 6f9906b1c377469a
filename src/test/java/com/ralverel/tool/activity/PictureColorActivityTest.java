/*
 * Picks a 3×3 picture into PictureColorActivity and checks the colour readouts. It reads them
 * first for the centre pixel shown on pick, then for the pixel touched on the image view.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralverel.tool.Host;
import com.ralverel.tool.Pictures;
import com.ralverel.tool.widget.SelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureColorActivityTest {

    @Test
    public void touchingThePickedPictureShowsThatPixelsColour() throws Exception {
        PictureColorActivity activity = Host.start(PictureColorActivity.class, new Intent());
        // The top-left pixel is half transparent, so the alpha readout is tested as well as red,
        // green and blue.
        int picked = Color.argb(128, 18, 52, 86);
        int center = Color.rgb(200, 100, 50);
        // Pixels are listed row by row: the picked colour at (0,0), the centre colour at (1,1),
        // and the rest transparent zero.
        Pictures.pick(activity, activity.binding.xztp, Pictures.png(3, 3,
                picked, 0, 0, 0, center, 0, 0, 0, 0));
        // The centre pixel is shown first.
        assertEquals("200", activity.binding.mTVr.getText().toString());

        SelectView view = activity.binding.mImageView2;
        // The image matrix only places the picture once the view is laid out, so the test waits
        // for a width.
        Host.runUntil(() -> view.getWidth() > 0, 1000);
        // (0.5, 0.5) is the middle of pixel (0,0) in picture coordinates. The image matrix,
        // shifted by the padding, maps it to the touch position on the view.
        float[] point = {0.5f, 0.5f};
        Matrix matrix = new Matrix(view.getImageMatrix());
        matrix.postTranslate(view.getPaddingLeft(), view.getPaddingTop());
        matrix.mapPoints(point);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));

        assertEquals("18", activity.binding.mTVr.getText().toString());
        assertEquals("52", activity.binding.mTVg.getText().toString());
        assertEquals("86", activity.binding.mTVb.getText().toString());
        assertEquals("128", activity.binding.mTVa.getText().toString());
        assertEquals("0", activity.binding.mTVx.getText().toString());
        // The view keeps the touched colour with its alpha of 128 intact.
        assertEquals(picked, view.getSelectColor());
    }
}

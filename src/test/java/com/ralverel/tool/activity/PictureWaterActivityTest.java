/*
 * Puts the text WWW on an all-black 80×40 picture in PictureWaterActivity and saves it. It checks
 * that the saved picture keeps its width and corner colour and gains bright pixels across its
 * middle row.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.ralverel.tool.Host;
import com.ralverel.tool.Pictures;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Pictures.Scanner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureWaterActivityTest {

    @Test
    public void writesTheWatermarkTextOnThePickedPictureAndSavesIt() throws Exception {
        PictureWaterActivity activity = Host.start(PictureWaterActivity.class, new Intent());
        // Pictures.png takes one colour per pixel, so the black picture needs 80 × 40 entries.
        int[] black = new int[80 * 40];
        Arrays.fill(black, Color.BLACK);
        Pictures.pick(activity, activity.binding.button1, Pictures.png(80, 40, black));
        activity.binding.textInputEditText.setText("WWW");
        // The b2 option and both sliders are set before the click, so the save uses these
        // settings.
        activity.binding.toggle.check(activity.binding.b2.getId());
        activity.binding.seekbar1.setProgress(100);
        activity.binding.seekbar2.setProgress(100);
        activity.binding.button2.performClick();

        assertTrue(Host.runUntil(() -> Pictures.message() != null && Pictures.message().endsWith(".png"), 10_000));
        String path = Pictures.message();
        assertTrue(Pictures.Scanner.paths.contains(path));
        // White text in the middle, the corners stay as picked.
        Bitmap saved = Pictures.read(path);
        assertEquals(80, saved.getWidth());
        assertEquals(Color.BLACK, saved.getPixel(0, 0));
        // The row y = 20 crosses the middle of the picture. A red value above 150 on that row can
        // only come from drawn text, since the background's red is 0.
        int brightest = 0;
        for (int x = 0; x < 80; x++) {
            brightest = Math.max(brightest, Color.red(saved.getPixel(x, 20)));
        }
        assertTrue(brightest > 150);
    }
}

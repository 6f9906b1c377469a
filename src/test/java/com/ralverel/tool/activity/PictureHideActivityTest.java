/*
 * Loads a flat grey surface picture and a two-pixel picture to hide into PictureHideActivity, then
 * saves the merge. It checks the saved pixels by compositing them over black and over white.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.ralverel.tool.Host;
import com.ralverel.tool.Pictures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Pictures.Scanner.class)
public class PictureHideActivityTest {

    @Test
    public void hidesTheSecondPictureUnderTheFirstAndSavesIt() throws Exception {
        PictureHideActivity activity = Host.start(PictureHideActivity.class, new Intent());
        int surface = Color.rgb(200, 200, 200);
        Pictures.pick(activity, activity.binding.button1, Pictures.png(2, 1, surface, surface));
        Pictures.pick(activity, activity.binding.button2, Pictures.png(2, 1, Color.rgb(40, 40, 40), Color.rgb(220, 220, 220)));
        // The fab starts the merge and save. The progress bar shown meanwhile must be gone
        // afterwards.
        activity.binding.fab.performClick();

        assertTrue(Host.runUntil(() -> Pictures.message() != null && Pictures.message().endsWith(".png"), 10_000));
        String path = Pictures.message();
        assertTrue(Pictures.Scanner.paths.contains(path));
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        // Shown over black the saved picture gives the hidden one at half brightness, over white the surface one lifted.
        Bitmap saved = Pictures.read(path);
        // Over black, a pixel reads green × alpha, which should be half of the hidden green: 40
        // gives 20 and 220 gives 110.
        int[] hidden = {20, 110};
        for (int x = 0; x < 2; x++) {
            int pixel = saved.getPixel(x, 0);
            float alpha = Color.alpha(pixel) / 255f;
            assertEquals(hidden[x], Color.green(pixel) * alpha, 1.5f);
            // Over white, a pixel reads green × alpha + 255 × (1 − alpha), which should be about
            // (200 + 255) / 2 = 227.5 for both pixels. The 1.5 tolerance absorbs 8-bit rounding of
            // colour and alpha.
            assertEquals(228, Color.green(pixel) * alpha + 255 * (1 - alpha), 1.5f);
        }
    }
}

/*
 * Picks a three-pixel picture into PictureClarityActivity, waits for the saved file and checks how
 * the sharpening changed the pixels.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.ralverel.tool.Host;
import com.ralverel.tool.Pictures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Installing Pictures.Scanner as a shadow records each saved path in Scanner.paths, so the test
 * can check that the file was registered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Pictures.Scanner.class)
public class PictureClarityActivityTest {

    @Test
    public void sharpensThePickedPictureAndSavesIt() throws Exception {
        PictureClarityActivity activity = Host.start(PictureClarityActivity.class, new Intent());
        int dark = Color.rgb(100, 100, 100);
        Pictures.pick(activity, activity.binding.fab, Pictures.png(3, 1, dark, Color.rgb(200, 200, 200), dark));

        // Saving finishes some time after the pick, so runUntil waits up to ten seconds for a
        // message ending in .png. That message is then used as the file path.
        assertTrue(Host.runUntil(() -> Pictures.message() != null && Pictures.message().endsWith(".png"), 10_000));
        String path = Pictures.message();
        assertTrue(Pictures.Scanner.paths.contains(path));
        // The light middle grows lighter against its darker sides, the sides darker.
        Bitmap saved = Pictures.read(path);
        // The middle goes from 200 to 240 (a rise of 40), and each side goes from 100 to 80 (a
        // drop of 20).
        assertEquals(Color.rgb(240, 240, 240), saved.getPixel(1, 0));
        assertEquals(Color.rgb(80, 80, 80), saved.getPixel(0, 0));
    }
}

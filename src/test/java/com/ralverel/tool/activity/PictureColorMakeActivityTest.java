/*
 * Sets a colour and two slider values in PictureColorMakeActivity, saves through the menu, then
 * reads the saved picture back to check its size and fill.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.ralverel.tool.Host;
import com.ralverel.tool.Pictures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Pictures.Scanner.class)
public class PictureColorMakeActivityTest {

    @Test
    public void savesAPictureOfTheChosenColourAndSize() throws Exception {
        PictureColorMakeActivity activity = Host.start(PictureColorMakeActivity.class, new Intent());
        int chosen = Color.argb(255, 0, 0, 255);
        Pictures.chooseColor(activity, activity.binding.selectColor, chosen);
        // With slider values 0 and 5, the saved picture is expected to be 100 pixels wide and 195
        // high.
        activity.binding.seekbar1.setProgress(0);
        activity.binding.seekbar2.setProgress(5);
        // clickMenuItem(1) runs the menu item with id 1, which starts the save.
        shadowOf(activity).clickMenuItem(1);

        assertTrue(Host.runUntil(() -> Pictures.message() != null && Pictures.message().endsWith(".png"), 10_000));
        String path = Pictures.message();
        assertTrue(Pictures.Scanner.paths.contains(path));
        Bitmap saved = Pictures.read(path);
        assertEquals(100, saved.getWidth());
        assertEquals(195, saved.getHeight());
        // The point (50, 150) lies inside the 100×195 picture, so it must carry the chosen opaque
        // blue exactly.
        assertEquals(chosen, saved.getPixel(50, 150));
    }
}

/*
 * Checks each pixel writer by having it write one pixel into a shared two-slot array and comparing
 * the resulting int with Color.argb. Writers built with a reference bitmap read that bitmap's
 * pixel at the same x and y.
 */
package app.bitmap;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pixel rules the picture hide tool is built from. */
@RunWith(RobolectricTestRunner.class)
public class PixelWritersTest {

    /**
     * There are two slots with a width of 2, so index y * width + x is exercised at x = 1 as well
     * as at x = 0.
     */
    private final int[] pixels = new int[2];

    private static Bitmap reference(int... colors) {
        Bitmap bitmap = Bitmap.createBitmap(colors.length, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(colors, 0, colors.length, 0, 0, colors.length, 1);
        return bitmap;
    }

    @Test
    public void writersOfOnePixelGrayItMoveRedIntoAlphaAndInvertIt() {
        new GrayPixelWriter(pixels, 2).writePixel(1, 0, 200, 30, 60, 90);
        // The mean of 30, 60 and 90 is 60, which goes into all three channels while alpha 200 is
        // kept.
        assertEquals(Color.argb(200, 60, 60, 60), pixels[1]);
        new ColorPixelWriter(pixels, 2).writePixel(0, 0, 255, 77, 10, 20);
        // Red 77 replaces the given alpha of 255.
        assertEquals(Color.argb(77, 77, 10, 20), pixels[0]);
        new InvertedArgbPlotter(pixels, 2).writePixel(1, 0, 128, 0, 100, 255);
        // Each channel becomes 255 minus its value, so 0, 100 and 255 turn into 255, 155 and 0.
        assertEquals(Color.argb(128, 255, 155, 0), pixels[1]);
    }

    @Test
    public void writersWithAReferenceTakeItsAlphaAddItClampedAndDivideByIt() {
        Bitmap reference = reference(Color.argb(90, 50, 200, 0), Color.argb(255, 0, 0, 0));
        new AlphaPreservingPixelWriter(reference, pixels, 2).writePixel(0, 0, 255, 1, 2, 3);
        assertEquals(Color.argb(90, 1, 2, 3), pixels[0]);

        new ColorAddingPixelWriter(reference, pixels, 2).writePixel(0, 0, 10, 100, 100, 100);
        // The reference's 50, 200 and 0 are added to 100 each and clamped: 150, 255 and 100.
        assertEquals(Color.argb(255, 150, 255, 100), pixels[0]);

        // 255 * reference / value per channel; a zero reference gives 0, also over a zero value.
        new ShadingPixelWriter(reference, pixels, 2).writePixel(0, 0, 255, 100, 200, 40);
        // 255 * 50 / 100 truncates to 127, 255 * 200 / 200 is 255, and a reference of 0 gives 0.
        assertEquals(Color.argb(255, 127, 255, 0), pixels[0]);
        new ShadingPixelWriter(reference, pixels, 2).writePixel(1, 0, 255, 0, 0, 0);
        assertEquals(Color.argb(255, 0, 0, 0), pixels[1]);
    }
}

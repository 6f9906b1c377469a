/*
 * Adds new red, green and blue onto the bitmap's existing pixel color, caps each channel at 255,
 * and stores the fully opaque result in a row-major array at width * y + x.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class ColorAddingPixelWriter implements PixelOps.PixelSink {
    public final Bitmap bitmap;
    public final int[] pixels;
    public final int width;

    public ColorAddingPixelWriter(Bitmap bitmap, int[] pixels, int width) {
        this.bitmap = bitmap;
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void writePixel(int x, int y, int alpha, int red, int green, int blue) {
        int pixel = this.bitmap.getPixel(x, y);
        int pixelRed = Color.red(pixel);
        int pixelGreen = Color.green(pixel);
        int pixelBlue = Color.blue(pixel);
        int sumRed = red + pixelRed;
        int sumGreen = green + pixelGreen;
        int sumBlue = blue + pixelBlue;
        // Each channel is capped on its own: red 200 over an existing 100 gives 300, which is
        // stored as 255.
        if (sumRed > 255) {
            sumRed = 255;
        }
        if (sumGreen > 255) {
            sumGreen = 255;
        }
        if (sumBlue > 255) {
            sumBlue = 255;
        }
        this.pixels[(this.width * y) + x] = Color.argb(255, sumRed, sumGreen, sumBlue);
    }
}

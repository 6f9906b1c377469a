/*
 * Converts a color to gray by averaging red, green and blue, keeps the given alpha, and stores the
 * result at width * y + x.
 */
package app.bitmap;

import android.graphics.Color;

public final class GrayPixelWriter implements PixelOps.PixelSink {
    public final int[] pixels;
    public final int width;

    public GrayPixelWriter(int[] pixels, int width) {
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void writePixel(int x, int y, int alpha, int red, int green, int blue) {
        // Integer division truncates: 10, 20 and 31 average to 20.
        int gray = (red + green + blue) / 3;
        this.pixels[(this.width * y) + x] = Color.argb(alpha, gray, gray, gray);
    }
}

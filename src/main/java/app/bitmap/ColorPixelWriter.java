/*
 * Packs the given color channels into one ARGB int and stores it at width * y + x of a row-major
 * pixel array.
 */
package app.bitmap;

import android.graphics.Color;

public final class ColorPixelWriter implements PixelOps.PixelSink {
    public final int[] pixels;
    public final int width;

    public ColorPixelWriter(int[] pixels, int width) {
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void writePixel(int x, int y, int alpha, int red, int green, int blue) {
        this.pixels[(this.width * y) + x] = Color.argb(red, red, green, blue);
    }
}

/*
 * Writes new red, green and blue into a row-major ARGB array at width * y + x, keeping the alpha
 * that the source bitmap already has at that pixel.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class AlphaPreservingPixelWriter implements PixelOps.PixelSink {
    public final Bitmap bitmap;
    public final int[] pixels;
    public final int width;

    public AlphaPreservingPixelWriter(Bitmap bitmap, int[] pixels, int width) {
        this.bitmap = bitmap;
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void writePixel(int x, int y, int alpha, int red, int green, int blue) {
        int pixelAlpha = Color.alpha(this.bitmap.getPixel(x, y));
        this.pixels[(this.width * y) + x] = Color.argb(pixelAlpha, red, green, blue);
    }
}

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
        int r2 = Color.red(pixel);
        int g2 = Color.green(pixel);
        int b2 = Color.blue(pixel);
        int r3 = red + r2;
        int g3 = green + g2;
        int b3 = blue + b2;
        if (r3 > 255) {
            r3 = 255;
        }
        if (g3 > 255) {
            g3 = 255;
        }
        if (b3 > 255) {
            b3 = 255;
        }
        this.pixels[(this.width * y) + x] = Color.argb(255, r3, g3, b3);
    }
}

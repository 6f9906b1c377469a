package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class PixelOps {

    /**
     * Sinks index their output as y * width + x.
     */
    public interface PixelSink {
        void writePixel(int x, int y, int alpha, int red, int green, int blue);
    }

    private PixelOps() {
    }

    /** Calls the sink once for every pixel of the bitmap, row by row, with that pixel's ARGB components. */
    public static void forEachPixel(Bitmap bitmap, PixelSink sink) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One row buffer keeps reading at width ints instead of width * height.
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            // Stride equals width, so the row fills row[0..width-1].
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int color = row[x];
                sink.writePixel(x, y, Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
            }
        }
    }

    /** Builds a mutable ARGB_8888 bitmap from the pixels a sink has written. */
    public static Bitmap toBitmap(int[] pixels, int width, int height) {
        // Width or height 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Pixels needs at least width * height entries or setPixels throws.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Runs the sink over the bitmap and returns the bitmap made of the pixels it wrote into the given array. */
    public static Bitmap apply(Bitmap source, int[] pixels, PixelSink sink) {
        // The sink must write into the same pixels array passed here, since that array becomes the
        // bitmap.
        forEachPixel(source, sink);
        return toBitmap(pixels, source.getWidth(), source.getHeight());
    }
}

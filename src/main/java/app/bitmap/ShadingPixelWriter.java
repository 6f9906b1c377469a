/*
 * Writes each pixel as an opaque color into a row-major array, with each channel set to 255 times
 * the bitmap's channel at that point, divided by the matching shade channel.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class ShadingPixelWriter implements PixelOps.PixelSink {
  public final Bitmap bitmap;
  /**
   * Row-major, indexed as y * width + x.
   */
  public final int[] pixels;
  public final int width;

  public ShadingPixelWriter(Bitmap bitmap, int[] pixels, int width) {
    this.bitmap = bitmap;
    this.pixels = pixels;
    this.width = width;
  }

  @Override
  public final void writePixel(int x, int y, int shadePixelA, int shadePixelR, int shadePixelG, int shadePixelB) {
    int argb = bitmap.getPixel(x, y);
    // Each channel becomes 255 * source / reference.
    float factorR = (float) shadePixelR / Color.red(argb);
    float factorG = (float) shadePixelG / Color.green(argb);
    float factorB = (float) shadePixelB / Color.blue(argb);
    // Bitmap red 128 with shade red 255 gives factor 255/128, so r = 128.
    int r = (int) (255f / factorR);
    int g = (int) (255f / factorG);
    int b = (int) (255f / factorB);
    pixels[y * width + x] = Color.argb(255, r, g, b);
  }
}

package app.bitmap;

import android.graphics.Color;

/**
 * accumulates pixels into an int array, writing RGB values as (255 - r, 255 - g, 255 - b) colours.
 */
public final class InvertedArgbPlotter implements PixelOps.PixelSink
  {
    public final int[] pixels; /* [y * width + x] */
    public final int width;

    public InvertedArgbPlotter
      (
        final int[] pixels,
        final int width
      )
      /* simple constructor. */
      {
        this.pixels = pixels;
        this.width = width;
      } /*InvertedArgbPlotter*/

    @Override
    public final void writePixel
      (
        final int x,
        final int y,
        final int a,
        final int r,
        final int g,
        final int b
      )
      /* stores the colour with its RGB components inverted in place in the output. */
      {
        pixels[y * width + x] = Color.argb(a, 255 - r, 255 - g, 255 - b);
      } /*writePixel*/

  } /*InvertedArgbPlotter*/

/*
 * Returns (whole - fraction) * value + offset; for example, (1 - 0.25) * 8 + 2 = 8.
 */
package androidx.appcompat.graphics.drawable;

public final class InterpolationHelper {

    public static float remainderMultiplyAdd(float whole, float fraction, float value, float offset) {
        return (whole - fraction) * value + offset;
    }
}

/*
 * Y coordinate of the point at the given angle, in radians, and distance from centerY.
 */
package androidx.appcompat.app;

public final class PolarHelper {

    public static float polarY(double angle, double distance, float centerY) {
        return (float) (Math.sin(angle) * distance + centerY);
    }
}

/*
 * Holds one mutable static InstanceHolder reference that nothing here assigns.
 */
package app.bitmap;

public final class InstanceHolder {
    public static InstanceHolder instance;
}

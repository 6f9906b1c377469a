/*
 * Caches the system-wide Resources, which hold no application resources.
 */
package app.bitmap;

import android.content.res.Resources;

public final class SystemResources {
    public static final Resources systemResources = Resources.getSystem();
}

/*
 * Reports whether a permission is held, answering false when the check throws.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        try {
            // checkCallingOrSelfPermission grants the permission if either the IPC caller or this
            // app holds it.
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }
}

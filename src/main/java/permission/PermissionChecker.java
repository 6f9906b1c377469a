/*
 * Reports whether every listed permission is held, using PermissionRequest.hasPermission so that
 * all-files access is handled too; an empty list gives true.
 */
package permission;

import android.content.Context;

import java.util.List;

public final class PermissionChecker {

    public static boolean checkPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!PermissionRequest.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}

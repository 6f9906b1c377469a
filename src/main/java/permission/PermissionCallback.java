/*
 * Receives a PermissionRequest's outcome through onGranted and onDenied, each with a flag.
 */
package permission;

import java.util.List;

public interface PermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}

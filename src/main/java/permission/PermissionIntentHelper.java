/*
 * Builds the settings intent for sending the user to grant denied permissions. On Android 11 and
 * later, when all-files access is among them, it opens this app's all-files access page; otherwise
 * it opens the app's details page. Both use the package: URI of this app.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

public final class PermissionIntentHelper {

    public static Intent buildIntent(Context context, List<String> deniedPermissions) {
        Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && deniedPermissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
    }
}

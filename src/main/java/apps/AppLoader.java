/*
 * Lists installed packages and turns each kept one into an AppInfo. It keeps either only system
 * apps or only non-system apps.
 */
package apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class AppLoader {
    private static final int TYPE_USER = 1;
    private static final int TYPE_SYSTEM = 2;

    public static ArrayList<AppInfo> getApps(int type, Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (PackageInfo packageInfo : packages) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // Packages without an ApplicationInfo have no flags, label or icon to read, so they
            // are dropped.
            if (applicationInfo == null) {
                continue;
            }
            boolean system = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // Type 2 keeps only FLAG_SYSTEM apps, and any other value keeps only the rest. For
            // example, with type 1 a system app gives false != true and is skipped.
            if ((type == TYPE_SYSTEM) != system) {
                continue;
            }
            AppInfo appInfo = new AppInfo();
            // The label and icon are loaded for every kept package, so the cost of the call grows
            // with the number of apps.
            appInfo.appName = applicationInfo.loadLabel(packageManager).toString();
            appInfo.packageName = packageInfo.packageName;
            appInfo.versionName = packageInfo.versionName;
            appInfo.icon = applicationInfo.loadIcon(packageManager);
            appInfo.applicationInfo = applicationInfo;
            apps.add(appInfo);
        }
        return apps;
    }
}

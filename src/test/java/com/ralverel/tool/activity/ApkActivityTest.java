/*
 * Tests the installed-app list screen through its UI. install() registers fake packages with the
 * shadow package manager, start() waits until the list has an adapter, and shown() reads the
 * adapter's data, limited to the test's packages. Menu items and dialog rows are driven by id and
 * position, with the main looper idled or run until a condition holds, since the list and the file
 * work complete later.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.ralverel.tool.Host;
import com.ralverel.tool.R;
import com.ralverel.tool.adapter.ApkAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.bitmap.UiUtils;
import apps.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class ApkActivityTest {

    /**
     * Writes a zero-filled APK of size bytes. The package name is the lowercased name under
     * org.example., and versionName is 1.<size>, for example 1.1000. system sets FLAG_SYSTEM,
     * which keeps the app out of the default list.
     */
    static void install(String name, int size, boolean system) throws IOException {
        File apk = File.createTempFile(name, ".apk", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[size]);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example." + name.toLowerCase();
        info.versionName = "1." + size;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = name;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The names the list shows, of the apps the test installed. */
    static List<String> shown(ApkActivity activity) {
        List<String> names = new ArrayList<>();
        // Filtering by package prefix drops the environment's own apps, so the expected lists name
        // only installed test apps.
        for (AppInfo app : ((ApkAdapter) activity.binding.rv.getAdapter()).data) {
            if (app.packageName.startsWith("org.example.")) {
                names.add(app.appName);
            }
        }
        return names;
    }

    static ApkActivity start() throws Exception {
        ApkActivity activity = Host.start(ApkActivity.class, new Intent());
        // The test fails if the list has no adapter within 10 seconds.
        assertTrue(Host.runUntil(() -> activity.binding.rv.getAdapter() != null, 10_000));
        return activity;
    }

    private static void menu(ApkActivity activity, int id) {
        // performIdentifierAction runs the item's handler as a toolbar tap would.
        activity.binding.toolbar.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void listsSearchesSortsAndSwitchesToSystemApps() throws Exception {
        install("Beta", 3000, false);
        install("alpha", 1000, false);
        install("Gamma", 2000, true);
        ApkActivity activity = start();
        // Gamma is a system app and so is absent. alpha precedes Beta even though Beta was
        // installed first and 'B' sorts before 'a' in plain String order.
        assertEquals(List.of("alpha", "Beta"), shown(activity));

        SearchView search = (SearchView) activity.binding.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // The search ignores case, so AL finds alpha only, and an empty query brings both back.
        search.setQuery("AL", false);
        assertEquals(List.of("alpha"), shown(activity));
        search.setQuery("", false);
        assertEquals(List.of("alpha", "Beta"), shown(activity));

        // Each sort item toggles: the first tap gives descending order and the second ascending,
        // for names and sizes alike (Beta is 3000 bytes, alpha 1000).
        menu(activity, R.id.sort_app_name);
        assertEquals(List.of("Beta", "alpha"), shown(activity));
        menu(activity, R.id.sort_app_name);
        assertEquals(List.of("alpha", "Beta"), shown(activity));
        menu(activity, R.id.sort_apk_size);
        assertEquals(List.of("Beta", "alpha"), shown(activity));
        menu(activity, R.id.sort_apk_size);
        assertEquals(List.of("alpha", "Beta"), shown(activity));

        // A sort keeps the search's filter.
        search.setQuery("AL", false);
        menu(activity, R.id.sort_app_name);
        assertEquals(List.of("alpha"), shown(activity));

        // show_apps switches to system apps, and Gamma is the only system package the test
        // installed.
        menu(activity, R.id.show_apps);
        assertEquals(List.of("Gamma"), shown(activity));
    }

    /** Clicks the app's row, picks the action's row in the dialog and confirms. */
    private static void act(ApkActivity activity, int row, int action) {
        // row is an adapter position and action a position in the dialog's list; the dialog acted
        // on is whichever was shown last.
        activity.binding.rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, action, action);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void extractsSharesAndOpensTheDetailsOfAnApp() throws Exception {
        install("alpha", 1000, false);
        ApkActivity activity = start();
        List<AppInfo> apps = ((ApkAdapter) activity.binding.rv.getAdapter()).data;
        // The row is looked up by name because the list also holds packages that the test did not
        // install.
        int row = apps.indexOf(apps.stream().filter(a -> a.appName.equals("alpha")).findFirst().get());

        // Action 3 copies the APK. The wait also requires the loading dialog to be gone, so it
        // ends only after the copy has finished.
        act(activity, row, 3);
        // Folder and file name are hidden strings that read "": the copy lands beside the storage folder.
        File copy = new File(Environment.getExternalStorageDirectory() + activity.getString(R.string.app_name) + "alpha1.1000");
        assertTrue(Host.runUntil(() -> copy.length() == 1000 && !UiUtils.loadingDialog.isShowing(), 10_000));

        // Action 4 shares the app. The started intent wraps the share intent in EXTRA_INTENT, its
        // Uri carries the app's own authority, and a copy of the APK is placed in the external
        // cache.
        act(activity, row, 4);
        assertTrue(Host.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10_000));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra("");
        assertEquals("com.ralverel.tool", uri.getAuthority());
        assertEquals(1000, new File(activity.getExternalCacheDir(), "alpha1.1000").length());

        // Action 2 opens the app's details, with the package name as the scheme-specific part of
        // the started intent's data.
        act(activity, row, 2);
        assertEquals("org.example.alpha", shadowOf(activity).getNextStartedActivity().getData().getSchemeSpecificPart());
    }
}

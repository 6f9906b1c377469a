/*
 * Starts the app details screen with and without a package extra, then checks the text block it
 * builds and the settings intent its button leads to. The first test installs a fake package
 * through the APK test's helper, reads the shown text, then confirms a dialog; the second covers
 * the screen's own package and a name the package manager does not know.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {

    @Test
    public void showsTheNamedAppsDetailsAndOpensItsSettingsPage() throws Exception {
        ApkActivityTest.install("Beta", 3000, false);
        // The extra's name is a hidden string: it reads "".
        AppDetailsActivity activity = Host.start(AppDetailsActivity.class, new Intent().putExtra("", "org.example.beta"));
        String shown = activity.binding.text.getText().toString();
        // The shown block joins fields with blank lines: label, package name, version name, then a
        // middle part ending in the file path's ".apk", and last the version code 3000.
        assertTrue(shown, shown.startsWith("Beta\n\norg.example.beta\n\n1.3000\n\n") && shown.endsWith(".apk\n\n3000"));

        activity.binding.button.performClick();
        // The dialog only appears once queued main-thread work has run, so the looper is idled
        // before the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // For a package: URI the scheme-specific part is the bare package name.
        assertEquals("org.example.beta", settings.getData().getSchemeSpecificPart());
    }

    @Test
    public void withoutAPackageShowsThisAppAndAnUnknownOneShowsTheHiddenMessage() {
        String own = Host.start(AppDetailsActivity.class, new Intent()).binding.text.getText().toString();
        assertTrue(own, own.contains("com.ralverel.tool\n\n"));
        // A package the system does not know leaves the text empty instead of raising an error.
        assertEquals("", Host.start(AppDetailsActivity.class, new Intent().putExtra("", "org.example.none")).binding.text.getText().toString());
    }
}

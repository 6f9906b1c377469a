/*
 * Starts the device information screen and checks that its text contains the device model and ends
 * with the build user. It then taps the floating button and expects the same text on the
 * clipboard, plus a toast.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ralverel.tool.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Test
    public void showsTheDeviceInformationAndCopiesIt() {
        DebugActivity activity = Host.start(DebugActivity.class, new Intent());
        String shown = activity.binding.text.getText().toString();
        // The model is followed by a blank line that separates it from the next entry, and
        // Build.USER is the last entry.
        assertTrue(shown.contains(Build.MODEL + "\n\n") && shown.endsWith(Build.USER));

        activity.binding.fab.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item must equal the shown text exactly, so copying adds and trims
        // nothing.
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(ShadowToast.getLatestToast());
    }
}

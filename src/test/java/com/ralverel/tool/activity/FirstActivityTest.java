/*
 * Checks that the launcher intent opens FirstActivity and that the started activity first stays
 * open, then finishes itself after its config request fails.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.ralverel.tool.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    @Test
    public void launcherStartsFirstActivityAndItsConfigRequestFailsIntoFinishAffinity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage looks up the activity the manifest lists for the launcher. If
        // none is declared, it returns null and the next line fails with a NullPointerException
        // rather than an assertion.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(FirstActivity.class.getName(), launch.getComponent().getClassName());
        FirstActivity activity = Host.start(FirstActivity.class, launch);
        // This is checked straight after start so that the later finish is known to come from the
        // delayed request and not from creation.
        assertFalse(activity.isFinishing());

        // The animation ends after about a second; the config address is hidden, so the request fails.
        assertTrue(Host.runUntil(activity::isFinishing, 10_000));
    }
}

/*
 * Drives the sound level meter from its permission prompt to its first reading. @Config swaps
 * Robolectric's MediaRecorder shadow for Microphone, whose static amplitude the test sets. The
 * screen converts that amplitude into decibels for the toolbar subtitle and the dial. The private
 * recorder is read through reflection to check where the recording is written.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.Host;
import com.ralverel.tool.R;
import com.ralverel.tool.widget.CompassServantView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecibelActivityTest.Microphone.class)
public class DecibelActivityTest {

    /** The microphone: Robolectric's recorder has no amplitude of its own. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Static so the test can set it without reaching the shadow instance; it is 0 until set
         * and keeps its value for later tests in the same run.
         */
        static int amplitude;

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }
    }

    @Test
    public void opensWithoutThePermissionAsksThenMeasuresOnceGranted() throws Exception {
        DecibelActivity activity = Host.start(DecibelActivity.class, new Intent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // button2 in the explanation dialog closes the dialog and asks for the permission.
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);

        // The permission is granted on the shadow application first so later permission checks
        // pass; the callback is then called directly, as the framework would call it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Microphone.amplitude = 1000;
        // Readings arrive on a timer, so the test waits up to a second for the first subtitle; the
        // result is not asserted, and the next assertion fails if no reading came.
        Host.runUntil(() -> activity.binding.ctl.getSubtitle().length() > 0, 1000);
        assertEquals("60", activity.binding.ctl.getSubtitle().toString()); // 20 * log10(1000)
        CompassServantView dial = activity.binding.compassServant;
        // The dial maps the reading onto its sweep as value × sweepAngle / tickCount, within 0.01.
        assertEquals(60 * dial.sweepAngle / dial.tickCount, dial.currentValue, 0.01);
        // The recording goes to a file in the cache folder, not to the folder itself.
        Field recorder = DecibelActivity.class.getDeclaredField("mediaRecorder");
        recorder.setAccessible(true);
        File output = new File(shadowOf((MediaRecorder) recorder.get(activity)).getOutputPath());
        assertEquals(activity.getCacheDir(), output.getParentFile());
    }
}

package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;

import com.ralverel.tool.Host;
import com.ralverel.tool.widget.CompassServantView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecibelActivityTest.Microphone.class)
public class DecibelActivityTest {

    /** The microphone: Robolectric's recorder has no amplitude of its own. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        static int amplitude;

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }
    }

    @Test
    public void amplitudeTurnsIntoDecibelsOnTheDial() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        DecibelActivity activity = Host.start(DecibelActivity.class, new Intent());
        Microphone.amplitude = 1000;
        Host.runUntil(() -> activity.binding.ctl.getSubtitle().length() > 0, 1000);
        assertEquals("60", activity.binding.ctl.getSubtitle().toString()); // 20 * log10(1000)
        CompassServantView dial = activity.binding.compassServant;
        assertEquals(60 * dial.sweepAngle / dial.tickCount, dial.currentValue, 0.01);
    }
}

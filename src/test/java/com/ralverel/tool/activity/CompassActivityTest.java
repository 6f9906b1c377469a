/*
 * Registers a rotation-vector sensor with the shadow sensor manager before the compass screen
 * starts, so the screen finds one to listen to. It then sends a single rotation event and checks
 * both the dial's angle and the heading label.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;

import com.ralverel.tool.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    @Test
    public void rotationTurnsTheDialTowardsTheHeading() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);
        CompassActivity activity = Host.start(CompassActivity.class, new Intent());

        // Turned 90 degrees about the vertical: the heading reads 270; the dial moves 30% of the way (-27).
        float s = (float) Math.sqrt(0.5);
        // Rotation-vector values are x, y, z, w of a unit quaternion: z = w = sin 45° = cos 45°
        // describes a 90° turn about the vertical axis.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(rotation).setValues(new float[]{0, 0, s, s}).build());
        // Zero tolerance: the -27 step, wrapped into the 0 to 360 range, must read exactly 333.
        assertEquals(333f, activity.binding.compass.directionAngle, 0f);
        assertEquals("333", activity.binding.direction.getText().toString());
    }
}

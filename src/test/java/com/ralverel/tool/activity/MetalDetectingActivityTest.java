/*
 * Registers a magnetometer, starts MetalDetectingActivity and sends one field reading. It then
 * checks the progress circle and the three texts filled from that reading.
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
public class MetalDetectingActivityTest {

    @Test
    public void fieldStrengthFillsTheCircleAndTheTexts() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The sensor is added to the shadow sensor manager before start, so the screen finds a
        // magnetic sensor to listen to.
        Sensor magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(magnet);
        MetalDetectingActivity activity = Host.start(MetalDetectingActivity.class, new Intent());

        // The values (30, 40, 120) have magnitude sqrt(900 + 1600 + 14400) = sqrt(16900) = 130,
        // which sets both the progress and the first text. The x and z values are shown as given.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(magnet).setValues(new float[]{30, 40, 120}).build());
        assertEquals(130, activity.binding.totalMetalProgress.getProgress());
        assertEquals("130.0", activity.binding.qd.getText().toString());
        assertEquals("30.0", activity.binding.xz.getText().toString());
        assertEquals("120.0", activity.binding.zz.getText().toString());
    }
}

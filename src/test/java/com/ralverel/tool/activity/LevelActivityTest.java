/*
 * Feeds LevelActivity hand-built sensor events and checks the degree labels and where LevelView
 * puts its bubble. event builds an event of the given sensor type with the given values. create
 * runs only onCreate, and the test then calls onSensorChanged directly. The second test checks
 * LevelView.isOutsideCircle on its own.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.ralverel.tool.widget.LevelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    static SensorEvent event(int type, float... values) {
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type)).setValues(values).build();
    }

    /** The sensor service's name is hidden, so the screen opens but cannot register itself: it is fed events here. */
    static LevelActivity create() {
        // Only onCreate runs; the activity is never started or resumed.
        return Robolectric.buildActivity(LevelActivity.class, new Intent()).create().get();
    }

    @Test
    public void tiltMovesTheBubbleAndAFullTiltStopsItOnTheRing() {
        LevelActivity activity = create();
        // Gravity tilted 17.9 degrees to the side.
        LevelView view = activity.binding.levelView;
        // Both a magnetic and an accelerometer reading are fed in, and the labels are checked only
        // after both.
        activity.onSensorChanged(event(Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -30f));
        activity.onSensorChanged(event(Sensor.TYPE_ACCELEROMETER, 3f, 0f, 9.3f));
        // atan2(3, 9.3) is about 17.88 degrees, shown as "17", so the label drops the fraction
        // rather than rounding.
        assertEquals("17", activity.binding.tvvHorz.getText().toString());
        assertEquals("0", activity.binding.tvvVertical.getText().toString());
        float range = view.ringRadius - view.targetRadius;
        float dx = view.targetPoint.x - view.center.x;
        // The bubble's x offset is the angle over π/2 times ringRadius: 0.312 rad / 1.571 gives
        // about 0.199 × ringRadius.
        assertEquals(Math.atan2(3, 9.3) * view.ringRadius / (Math.PI / 2), dx, 0.01);
        assertEquals(view.center.y, view.targetPoint.y, 0.01);

        activity.onSensorChanged(event(Sensor.TYPE_ACCELEROMETER, 9.8f, 0f, 0.5f));
        // With gravity almost along x, the angle is near 90 degrees, which would put the bubble at
        // about ringRadius. It is held at ringRadius − targetRadius instead, so it stays inside
        // the ring.
        assertEquals(range, view.targetPoint.x - view.center.x, 0.01);
    }

    @Test
    public void outsideMeansFartherFromTheCentreThanTheRadius() {
        LevelView view = create().binding.levelView;
        view.center.set(100, 100);
        // (130,140) is exactly 50 from (100,100) and counts as inside. (130,141) is about 50.8
        // away and (40,100) is 60 away, so both are outside.
        assertFalse(view.isOutsideCircle(new PointF(130, 140), 50));
        assertTrue(view.isOutsideCircle(new PointF(130, 141), 50));
        assertTrue(view.isOutsideCircle(new PointF(40, 100), 50));
    }
}

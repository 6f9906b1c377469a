/*
 * Turns the accelerometer and magnetometer readings into a bubble level on screen. onResume
 * registers the activity for both sensors and onPause and onStop unregister it. Each reading
 * updates the cached array for its own sensor, and onSensorChanged then rebuilds orientation
 * angles from the latest pair. onAngleChanged turns the roll and pitch radians into a pixel offset
 * on LevelView, pulls the bubble back onto the edge of its allowed circle when it strays past it,
 * redraws the view and shows both angles in whole degrees.
 */
package com.ralverel.tool.activity;

import android.view.View;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.activity.result.StatusBarHelper;
import androidx.appcompat.app.PolarHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityLevelBinding;
import com.ralverel.tool.widget.LevelView;

import app.decode.StringDecoder;

public class LevelActivity extends BaseActivity<ActivityLevelBinding> implements SensorEventListener {
    private Sensor magSensor, accSensor;
    private float[] magValues = new float[3]; //存放磁场传感器的值
    private float[] accValues = new float[3]; //存放加速度传感器的值
    private float[] values = new float[3]; //存放最终算法结果
    private float[] rotationMatrix = new float[9];
    private SensorManager sensorManager;

    @Override
    public void initActivity(Bundle bundle) {
        // Dark status and navigation icons are used for every uiMode value except exactly 33.
        int flags = getResources().getConfiguration().uiMode;
        // 33 = 夜间模式(0x20) | 普通界面类型(0x01)
        StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar).statusBarDarkFont(flags != 33).navigationBarDarkIcon(flags != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

        sensorManager = (SensorManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        switch (sensorEvent.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER: //加速度传感器
                // The event's array is cloned so that later events cannot change the stored
                // reading.
                accValues = sensorEvent.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD: //磁场传感器
                magValues = sensorEvent.values.clone();
                break;
        }

        // This runs for both sensor types, so every event recomputes the orientation from the
        // newest accelerometer and magnetometer values together.
        SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues);
        // getOrientation fills values with azimuth, pitch and roll, in that order and in radians.
        SensorManager.getOrientation(rotationMatrix, values);

        float heading = values[0];
        float pitch = values[1];
        float roll = -values[2];

        // Arguments go in the order roll, pitch, heading, and heading is not used by
        // onAngleChanged.
        onAngleChanged(roll, pitch, heading);
    }

    @Override
    public void onPause() {
        //注销监听器
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取磁场传感器
        magSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        //获取加速度传感器
        accSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        //注册监听器
        sensorManager.registerListener(this, accSensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onStop() {
        //注销监听器
        sensorManager.unregisterListener(this);
        super.onStop();

    }

    /**
     * scale makes a tilt of 90 degrees equal ringRadius in pixels. With ringRadius 200, scale is
     * about 127.3 px per radian, so a roll of 0.3 rad moves the bubble about 38.2 px to the right
     * of center.
     */
    private void onAngleChanged(float roll, float pitch, float heading) {
        LevelView levelView = binding.levelView;
        double rollAngle = roll;
        double pitchAngle = pitch;
        levelView.pitchAngle = pitchAngle;
        levelView.rollAngle = rollAngle;
        float limitRadius = levelView.ringRadius;
        // 气泡中心可移动的最大半径
        float range = limitRadius - levelView.targetRadius;
        // 每弧度对应的像素数
        double scale = limitRadius / Math.toRadians(90.0);
        PointF center = levelView.center;
        // Subtracting a negated offset adds it, so a positive roll moves the bubble right and a
        // positive pitch moves it down.
        double bubbleX = center.x - -(rollAngle * scale);
        double bubbleY = center.y - -(scale * pitchAngle);
        levelView.isOutsideCircle(levelView.targetPoint = new PointF((float) bubbleX, (float) bubbleY), range);
        if (levelView.isOutsideCircle(levelView.targetPoint, range)) {
            // 超出范围时把气泡放回边界圆上
            PointF bubble = levelView.targetPoint;
            double distance = range;
            PointF centerPoint = levelView.center;
            double atan2 = Math.atan2(bubble.y - centerPoint.y, bubble.x - centerPoint.x);
            // atan2 returns values in (-π, π], which are shifted here into [0, 2π). For example,
            // an offset of (-10, -10) gives -3π/4, which becomes 5π/4. cos and sin give the same
            // values for either form.
            double angle = atan2 < 0.0 ? atan2 + 6.283185307179586 : atan2;
            // The bubble keeps its direction from the center but is placed exactly range pixels
            // away. The y coordinate comes from PolarHelper.polarY, using the same angle and
            // distance and the center's y.
            bubble.set((float) (Math.cos(angle) * distance + levelView.center.x),
                    (float) PolarHelper.polarY(angle, distance, levelView.center.y));
        }
        levelView.invalidate();
        // The int cast cuts the fraction toward zero: 0.3 rad is 17.19 degrees and shows as 17.
        binding.tvvHorz.setText((int) Math.toDegrees(roll) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.tvvVertical.setText((int) Math.toDegrees(pitch) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does the same as the toolbar's back arrow for the activity passed in.
     */
    public static void handleBackClick(LevelActivity activity, View view) {
        activity.onBackPressed();
    }
}

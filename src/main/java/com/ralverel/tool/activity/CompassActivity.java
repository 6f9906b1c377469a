/*
 * Shows the device heading on a compass view and as a direction name with degrees. It prefers the
 * rotation vector sensor and falls back to accelerometer plus magnetometer. Listeners are
 * registered in onResume and removed in onPause, so readings arrive only while the activity is
 * resumed. Each reading updates the shared rotationMatrix, getOrientation turns it into an
 * azimuth, and onHeadingChanged eases heading toward that value before updating both views. In
 * fallback mode nothing is computed until both sensors have reported at least once.
 */
package com.ralverel.tool.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.StatusBarHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityCompassBinding;

import app.decode.StringDecoder;
import app.listeners.ActivityClickListener3;

public class CompassActivity extends BaseActivity<ActivityCompassBinding> implements SensorEventListener {
    private SensorManager sensorManager;
    /**
     * Each is null when the device lacks that sensor or no SensorManager was found.
     */
    private Sensor rotationSensor, accSensor, magSensor;
    private float[] accValues = new float[3]; //加速度传感器的值
    private float[] magValues = new float[3]; //磁场传感器的值
    /**
     * Set on the first reading of each sensor and never reset, also not across pause and resume.
     */
    private boolean hasAcc, hasMag;
    /**
     * Filled either from the rotation vector or from the accelerometer and magnetic readings.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];
    /**
     * Smoothed heading in degrees, kept in [0, 360).
     */
    private float heading = 0f;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        int flags = getResources().getConfiguration().uiMode;
        // 33 = 夜间模式(0x20) | 普通界面类型(0x01)
        StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar).statusBarDarkFont(flags != 33).navigationBarDarkIcon(flags != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener3(this, 1));

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            accSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        // The message is set only when neither the rotation path nor the fallback pair is
        // available.
        if (rotationSensor == null && (accSensor == null || magSensor == null)) {
            // 没有可用的方向传感器
            binding.direction.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sensorManager == null) {
            return;
        }
        //优先使用旋转矢量传感器, 没有时用加速度 + 磁场传感器
        if (rotationSensor != null) {
            // When the rotation vector sensor exists, only it is registered and the other two are
            // ignored.
            sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_GAME);
        } else if (accSensor != null && magSensor != null) {
            sensorManager.registerListener(this, accSensor, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, magSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onPause() {
        //注销监听器
        if (sensorManager != null) {
            // Removes this listener from every sensor registered above.
            sensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ROTATION_VECTOR:
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
                break;
            case Sensor.TYPE_ACCELEROMETER:
                // Cloned because the framework may reuse the SensorEvent and its values array.
                accValues = event.values.clone();
                hasAcc = true;
                // Needs a magnetic reading too; getRotationMatrix returns false, for example in
                // free fall, and then no heading is produced.
                if (!hasMag || !SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues)) {
                    return;
                }
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magValues = event.values.clone();
                hasMag = true;
                if (!hasAcc || !SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues)) {
                    return;
                }
                break;
            default:
                // Other sensor types leave the heading unchanged.
                return;
        }
        SensorManager.getOrientation(rotationMatrix, orientation);
        // The azimuth is in radians in [-π, π]. For example, -90° becomes (-90 + 360) % 360 = 270.
        float degree = (float) ((Math.toDegrees(orientation[0]) + 360.0) % 360.0);
        onHeadingChanged(degree);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void onHeadingChanged(float degree) {
        // 平滑处理, 走最短的方向
        float diff = degree - heading;
        // Example: heading 350 and degree 10 give diff -340, which becomes +20, so the turn goes
        // through north instead of back around.
        if (diff > 180f) {
            diff -= 360f;
        } else if (diff < -180f) {
            diff += 360f;
        }
        // Moves 30% of the gap per reading. Continuing the example: (350 + 6 + 360) % 360 = 356.
        heading = (heading + diff * 0.3f + 360f) % 360f;
        // The modulo folds a rounded 360 back to 0, for example when heading is 359.6.
        int angle = Math.round(heading) % 360;
        binding.compass.setDirectionAngle(angle);
        binding.direction.setText(directionName(angle) + angle + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //把角度换算成方位: 北 东北 东 东南 南 西南 西 西北
    private String directionName(int angle) {
        String[] names = new String[]{
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        };
        // Each name covers 45° centred on its direction. Angle 350 gives (372.5 % 360) / 45 =
        // 0.27, so index 0; angle 100 gives 122.5 / 45 = 2.72, so index 2.
        return names[(int) (((angle + 22.5f) % 360f) / 45f) % 8];
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    // Entry point used by the listener classes
    public static void onBackClick(CompassActivity activity, View view) {
        activity.onNavigationClick(view);
    }
}

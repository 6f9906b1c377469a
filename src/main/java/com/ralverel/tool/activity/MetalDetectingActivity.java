/*
 * Reads the magnetometer and shows the field strength. Each sensor event gives x, y and z in
 * microtesla, and their vector length drives a progress ring capped at MAX_FIELD. All four values
 * are printed with one decimal, and a status text switches when the total passes METAL_THRESHOLD.
 * The listener is registered in onResume and removed in onPause, so no readings arrive while the
 * screen is in the background. On a device without the sensor, the status text is set once and no
 * readings ever arrive.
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
import com.ralverel.tool.databinding.ActivityMetalDetectingBinding;

import app.decode.StringDecoder;
import app.listeners.ActivityClickRouter;

public class MetalDetectingActivity extends BaseActivity<ActivityMetalDetectingBinding> implements SensorEventListener {
    // 进度圈的满量程(μT)
    private static final int MAX_FIELD = 200;
    // 地磁场一般在 25~65μT, 超过这个值认为附近有金属(磁性物体)
    private static final float METAL_THRESHOLD = 80f;
    private SensorManager sensorManager;
    private Sensor magSensor;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        int flags = getResources().getConfiguration().uiMode;
        // 33 = 夜间模式(0x20) | 普通界面类型(0x01)
        StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar).statusBarDarkFont(flags != 33).navigationBarDarkIcon(flags != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickRouter(this, 4));
        // Progress counts whole μT, so any total above 200 keeps the ring full.
        binding.totalMetalProgress.setMax(MAX_FIELD);
        binding.totalMetalProgress.setProgress(0);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            //获取磁场传感器
            magSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        if (magSensor == null) {
            // 设备没有磁场传感器
            binding.metalDetect.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_UI asks for a rate suited to updating views; the null checks skip
        // registration on a device without the sensor.
        if (sensorManager != null && magSensor != null) {
            sensorManager.registerListener(this, magSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onPause() {
        //注销监听器
        if (sensorManager != null) {
            // unregisterListener(this) removes this listener from every sensor it was registered
            // for.
            sensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the magnetic sensor is registered, so this check just guards against other event
        // types.
        if (event.sensor.getType() != Sensor.TYPE_MAGNETIC_FIELD) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // 总磁场强度 = sqrt(x² + y² + z²)
        double total = Math.sqrt(x * x + y * y + z * z);
        // Example: x = 30, y = 40, z = 0 gives 50 μT and progress 50; a total of 250 prints as
        // 250.0 while the ring stops at 200. The cast truncates, so 49.9 becomes 49.
        binding.totalMetalProgress.setProgress((int) Math.min(total, MAX_FIELD));
        // String.format without a Locale uses the device's default locale, so the decimal
        // separator may be a comma.
        binding.qd.setText(String.format("%.1f", total));
        binding.xz.setText(String.format("%.1f", x));
        binding.yz.setText(String.format("%.1f", y));
        binding.zz.setText(String.format("%.1f", z));
        // The test is strictly greater, so a total of exactly 80.0 μT takes the second branch;
        // only the total is compared, never a single axis.
        if (total > METAL_THRESHOLD) {
            binding.metalDetect.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            binding.metalDetect.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accuracy changes are ignored; every reading is shown whatever its accuracy.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    // Entry point used by the listener classes
    public static void runNavigationClick(MetalDetectingActivity activity, View view) {
        activity.onNavigationClick(view);
    }
}

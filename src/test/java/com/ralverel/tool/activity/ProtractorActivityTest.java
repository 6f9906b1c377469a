package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;


import com.ralverel.tool.Host;
import com.ralverel.tool.R;
import com.ralverel.tool.widget.CycleRulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import camera.CameraManager;

@RunWith(RobolectricTestRunner.class)
public class ProtractorActivityTest {

    @Test
    public void grantedCameraPreviewsTheToggleSwitchesItAndTheRulerTakesTheAngle() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(""); // the camera permission's name is hidden
        ProtractorActivity activity = Host.start(ProtractorActivity.class, new Intent());
        SurfaceHolder holder = activity.binding.surface.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(activity.binding.surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = CameraManager.instance.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(holder, shadowOf(camera).getPreviewDisplay());

        activity.binding.toggle.check(R.id.off);
        assertEquals(View.INVISIBLE, activity.binding.surface.getVisibility());
        assertTrue(shadowOf(camera).isReleased());
        activity.binding.toggle.check(R.id.on);
        assertEquals(View.VISIBLE, activity.binding.surface.getVisibility());
        assertTrue(shadowOf(CameraManager.instance.camera).isPreviewing());

        CycleRulerView ruler = (CycleRulerView) ((ViewGroup) activity.binding.surface.getParent()).getChildAt(1);
        Host.runUntil(() -> ruler.viewWidth > 0, 1000);
        float x = ruler.viewWidth / 2f - 100;
        float y = ruler.viewHeight - ruler.arcTop - 100;
        long now = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals(45, ruler.angle);
    }
}

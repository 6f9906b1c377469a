/*
 * Shows a full-screen live camera preview on a SurfaceView, with a two-button toggle that shows
 * the preview and restarts it or hides it and releases the camera. Camera access goes through the
 * shared CameraManager.instance. The hasSurface flag links startPreview with the SurfaceHolder
 * callbacks: the camera opens right away only once a surface exists, and otherwise it opens later
 * in surfaceCreated. The preview starts in onResume and stops in onPause. If the permission check
 * fails at setup, a dialog asks first, and a granted result restarts the preview through
 * handlePermissionResult.
 */
package com.ralverel.tool.activity;

import android.app.Application;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityProtractorBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import camera.CameraFlash;
import camera.CameraManager;
import app.decode.StringDecoder;
import dialog.DialogHelper;
import permission.PermissionChecker;
import permission.PermissionRequest;

public class ProtractorActivity extends BaseActivity<ActivityProtractorBinding> implements SurfaceHolder.Callback {
    private Camera camera;
    /**
     * Built only on first use and then reused, so a second permission prompt never stacks another
     * dialog.
     */
    private AlertDialog mAlertDialog;

    /**
     * True from surfaceCreated until surfaceDestroyed; startPreview reads it to decide whether to
     * open the camera now or wait for the callback.
     */
    private boolean hasSurface;
    /**
     * Set once in initView from the default display's metrics, in pixels.
     */
    private int screenWidth;
    private int screenHeight;

    @Override
    public void onResume() {
		super.onResume();
		// A failure to start the preview is printed and swallowed, so the activity still resumes
		// with no preview.
		try {
            startPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    @Override
	public void onPause() {
		super.onPause();
		try {
            stopPreview();
        } catch (Exception e) {
			e.printStackTrace();
		}
	}


    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.fullScreen(true);
        immersionBar.init();
        initView();
        // The prompt appears only when the check fails; with the permission already held, nothing
        // more happens here.
        if (!checkPermission()) {
            requestPermission();
        }
    }


    @Override
    public void onDestroy() {
        // Closes the camera driver even if onPause already did, before the activity is torn down.
        CameraManager.instance.closeDriver();
        super.onDestroy();
    }

    private boolean checkPermission() {
        ArrayList<String> permissions = new ArrayList<>();
        // The check covers this single permission entry.
        permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return PermissionChecker.checkPermissions(this, permissions);
    }

    private void requestPermission() {
        if (mAlertDialog == null) {
            mAlertDialog = new MaterialAlertDialogBuilder(this)
                    .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setMessage(StringDecoder.decode(new byte[]{}, new byte[]{})).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), (dialog, which) -> onRequestConfirmed(dialog, which)).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), (dialog, which) -> onRequestDeclined(dialog, which)).create();
        }
        // Avoids calling show on a dialog that is already on screen.
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    private void initView() {
        Application application = getApplication();
        // startPreview, stopPreview and onDestroy all dereference CameraManager.instance, so it is
        // created here if no earlier activity made it.
        if (CameraManager.instance == null) {
            CameraManager.instance = new CameraManager(application);
        }
        // Starts false so the first startPreview registers the callback instead of opening a
        // camera without a surface.
        hasSurface = false;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> onToggleChanged(group, checkedId, isChecked));
    }

    private void startPreview() {
        SurfaceHolder surfaceHolder = binding.surface.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            // The callback is registered each time no surface exists; surfaceCreated then opens
            // the camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    private void stopPreview() {
        // Closes the driver, then switches off the flash and releases any camera still held by the
        // manager.
        CameraManager.instance.closeDriver();
        CameraManager manager = CameraManager.instance;
        if (manager.camera != null) {
            CameraFlash.setFlashlight(false);
            manager.camera.release();
            // Cleared so a later stopPreview does not release the same camera twice.
            manager.camera = null;
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // Open failures are only printed, so the surface stays empty and no error reaches the
        // caller.
        try {
            CameraManager.instance.openDriver(surfaceHolder);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first creation after a destroy opens the camera; a repeat callback with the
        // flag already set does nothing.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // After this, startPreview waits for a new surface instead of opening the camera.
        hasSurface = false;
    }

    private void onRequestConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionRequest request = new PermissionRequest(this);
        request.setPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Results come back through handlePermissionResult, which forwards them to
        // onPermissionResult.
        request.setCallback(new androidx.core.view.inputmethod.ChannelClickPermissionCallback(ProtractorActivity.this, 5));
    }

    private void onPermissionResult(List<String> permissions, boolean allGranted) {
        // A grant shows a message and starts the preview; a denial shows a different message and
        // leaves the preview off.
        if (allGranted) {
            DialogHelper.create(this, StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .show();
            startPreview();
        }
        else {
            DialogHelper.create(this, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
        }
    }

    private void onRequestDeclined(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Declining the prompt closes the screen.
        finish();
    }

    private void onToggleChanged(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Only events where a button becomes checked act; uncheck events fail both tests and are
        // ignored.
        if (checkedId == R.id.on && isChecked) {
            if (binding.surface != null) {
                binding.surface.setVisibility(View.VISIBLE);
            }
            startPreview();
        }
        if (checkedId == R.id.off && isChecked) {
            if (binding.surface != null) {
                binding.surface.setVisibility(View.INVISIBLE);
            }
            stopPreview();
        }
    }

    // Called by the permission callback once the request has finished.
    public static void handlePermissionResult(ProtractorActivity activity, List<String> permissions, boolean allGranted) {
        activity.onPermissionResult(permissions, allGranted);
    }

}

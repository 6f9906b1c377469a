/*
 * Keeps one Camera and a previewing flag. openDriver opens the camera only once, attaches the
 * holder and starts the preview if it is stopped. closeDriver stops the preview but keeps the
 * camera object for the next openDriver.
 */
package camera;

import android.app.Application;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/** Opens the back camera and shows its preview on a SurfaceHolder. */
@SuppressWarnings("deprecation")
public final class CameraManager {
    public static CameraManager instance;

    public final Application application;
    public Camera camera;
    private boolean previewing;

    public CameraManager(Application application) {
        this.application = application;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            // Camera.open returns null when the device has no back-facing camera.
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setPreviewDisplay(holder);
        // Rotates the preview 90 degrees for portrait display.
        camera.setDisplayOrientation(90);
        if (!previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void closeDriver() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }
}

/*
 * Turns the torch of CameraManager.instance's camera on or off.
 */
package camera;

import android.hardware.Camera;

/** Torch of the camera that CameraManager holds open. */
@SuppressWarnings("deprecation")
public final class CameraFlash {

    public static void setFlashlight(boolean on) {
        CameraManager manager = CameraManager.instance;
        // With no manager or no open camera, the call does nothing.
        if (manager == null || manager.camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = manager.camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            manager.camera.setParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}

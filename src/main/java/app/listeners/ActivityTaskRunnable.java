/*
 * Runs one of two deferred actions, picked by kind. Kind 0 shows an IconSearchActivity result
 * dialog for a string argument. Any other kind starts a background image task for a bitmap and
 * updates the PictureHideActivity flags.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.image.ImageHideTask;

import com.ralverel.tool.activity.IconSearchActivity;
import com.ralverel.tool.activity.PictureHideActivity;

import java.util.Objects;

public final class ActivityTaskRunnable implements Runnable {
    public final int kind;
    public final Object argument;
    public final Object target;

    public ActivityTaskRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((IconSearchActivity) target).showResultDialog((String) argument);
                break;
            default: {
                PictureHideActivity.PictureLoader wrapper = (PictureHideActivity.PictureLoader) target;
                Bitmap bitmap = (Bitmap) argument;

                Objects.requireNonNull(wrapper);

                new Thread(new ImageHideTask(wrapper, bitmap, 1)).start();
                // Both ready flags are set and isHanding is cleared right after start(), without
                // waiting for the background task to finish.
                wrapper.activity.isInputImage1Ready = (wrapper.activity.isInputImage2Ready = true);
                wrapper.activity.isHanding = false;
                break;
            }
        }
    }
}

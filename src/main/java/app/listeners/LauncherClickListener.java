/*
 * Forwards a stored ActivityResultLauncher and the clicked view to a picker method. Kind 0 uses
 * ExtractAudioActivity.dispatchLaunchFilePicker and every other kind uses
 * PictureHideActivity.launchPicker, so one class serves both screens.
 */
package app.listeners;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.ralverel.tool.activity.ExtractAudioActivity;
import com.ralverel.tool.activity.PictureHideActivity;

public final class LauncherClickListener implements View.OnClickListener {
    public final ActivityResultLauncher launcher;
    public final int kind;

    public LauncherClickListener(ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ExtractAudioActivity.dispatchLaunchFilePicker(this.launcher, view);
                return;
            default:
                PictureHideActivity.launchPicker(this.launcher, view);
                return;
        }
    }
}

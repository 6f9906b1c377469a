/*
 * Forwards a click, together with a stored ActivityResultLauncher, to a static handler on one of
 * two screens chosen by case number. Case 0 goes to PictureWaterActivity.onPickClick, and any
 * other value goes to SearchPictureActivity.onSearchClick.
 */
package app.listeners;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.ralverel.tool.activity.PictureWaterActivity;
import com.ralverel.tool.activity.SearchPictureActivity;

public final class ImagePickClickListener implements View.OnClickListener {
    // Selects which of the shared click handlers runs
    public final int caseIndex;

    /**
     * It is passed unchanged to the handler, which decides what to launch with it.
     */
    public final ActivityResultLauncher launcher;

    public ImagePickClickListener(ActivityResultLauncher launcher, int caseIndex) {
        this.caseIndex = caseIndex;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                PictureWaterActivity.onPickClick(launcher, view);
                return;
            }
            default: {
                SearchPictureActivity.onSearchClick(launcher, view);
            }
        }
    }
}

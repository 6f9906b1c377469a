/*
 * Routes a click to one of seven handlers based on an integer kind fixed at construction. Each
 * branch casts the target to the type its kind needs and calls one method with the clicked view.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.DrawActivity;
import com.ralverel.tool.activity.FontSizeActivity;
import com.ralverel.tool.activity.LedActivity;
import com.ralverel.tool.activity.MainActivity;
import com.ralverel.tool.activity.PlayerActivity;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.fragment.HomeThreeFragment;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 have their own case; every other value goes to the music-search branch.
     */
    public final int kind;
    /**
     * Must match kind: for example an AlertDialog for 3 and a HomeThreeFragment for the default
     * branch, or the cast throws.
     */
    public final Object target;
    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Although default is listed first, the numbered cases are still matched first.
        switch (this.kind) {
            default: {
                //音乐
                ((HomeThreeFragment) this.target).launchMusicSearch(view);
                return;
            }
            case 5: {
                //嗅探
                SniffingActivity.runSniff((SniffingActivity) this.target, view);
                return;
            }
            case 4: {
                //视频播放
                PlayerActivity.onBackClick((PlayerActivity) this.target, view);
                return;
            }
            case 3: {
                // Here the target is the dialog itself, not an activity.
                MainActivity.runDismissPermissionDialog((AlertDialog) this.target, view);
                return;
            }
            case 2: {
                LedActivity.onBackClick((LedActivity) this.target, view);
                return;
            }
            case 1: {
                //字体大小
                FontSizeActivity.onButtonClick((FontSizeActivity) this.target, view);
                return;
            }
            case 0: {
                //画笔
                ((DrawActivity) this.target).undoStroke(view);
                return;
            }
        }
    }
}

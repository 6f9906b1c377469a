/*
 * Dispatches a click to one of seven handlers by the kind fixed at construction, casting owner to
 * the type each handler needs. Kinds 0 to 5 reach the debug, main, Morse, picture URL, rubbish and
 * sniffing screens; any other value starts the game search in HomeThreeFragment.
 */
package app.listeners;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.ralverel.tool.activity.DebugActivity;
import com.ralverel.tool.activity.MainActivity;
import com.ralverel.tool.activity.MorseActivity;
import com.ralverel.tool.activity.PictureUrlActivity;
import com.ralverel.tool.activity.RubbishActivity;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.fragment.HomeThreeFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public NavigationClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DebugActivity.invokeCopyClick((DebugActivity) owner, view);
                break;
            case 1:
                MainActivity.runSelectHomeTab((MainActivity) owner, view);
                break;
            case 2:
                ((MorseActivity) owner).onDecodeClick(view);
                break;
            case 3:
                // For kind 3 the owner is an ActivityResultLauncher rather than an activity, so
                // the caller must pass the launcher itself.
                PictureUrlActivity.onPickClick((ActivityResultLauncher) owner, view);
                break;
            case 4:
                RubbishActivity.queryRubbish((RubbishActivity) owner, view);
                break;
            case 5:
                SniffingActivity.onBackClick((SniffingActivity) owner, view);
                break;
            // Any kind outside 0 to 5, including negatives, reaches here.
            default:
                ((HomeThreeFragment) owner).launchGameSearch(view);
                break;
        }
    }
}

/*
 * Routes a click to one of five screen handlers chosen by type. Cases 0 to 3 call static helpers
 * on activity classes with the target and the view, and every other type calls onNavigationClick
 * on a HomeOneFragment target. Pairing a type with a target of another class throws
 * ClassCastException when the click happens.
 */
package app.listeners;

import android.view.View;

import com.ralverel.tool.activity.AppDetailsActivity;
import com.ralverel.tool.activity.HistoryActivity;
import com.ralverel.tool.activity.MainActivity;
import com.ralverel.tool.activity.WallpaperTwoActivity;
import com.ralverel.tool.fragment.HomeOneFragment;

public final class NavClickRouter implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NavClickRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                AppDetailsActivity.handleClick((AppDetailsActivity) target, v);
                break;
            case 1:
                HistoryActivity.handleClick((HistoryActivity) target, v);
                break;
            case 2:
                MainActivity.runShowThemeDialog((MainActivity) target, v);
                break;
            case 3:
                WallpaperTwoActivity.onBackClick((WallpaperTwoActivity) target, v);
                break;
            // Catch-all, so an unlisted type lands here instead of being ignored.
            default:
                ((HomeOneFragment) target).onNavigationClick(v);
                break;
        }
    }
}

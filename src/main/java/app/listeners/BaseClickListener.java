/*
 * Dispatches a click to a handler on a specific BaseActivity subclass, chosen by the kind passed
 * at construction. Each case casts the stored activity to that subclass, so a kind paired with the
 * wrong activity throws ClassCastException when clicked.
 */
package app.listeners;

import android.view.View;

import com.ralverel.tool.activity.AppDetailsActivity;
import com.ralverel.tool.activity.HistoryActivity;
import com.ralverel.tool.activity.MainActivity;
import com.ralverel.tool.activity.PictureHideActivity;
import com.ralverel.tool.activity.PictureWaterActivity;
import com.ralverel.tool.activity.ShortVideoActivity;
import com.ralverel.tool.activity.TranslationActivity;
import com.ralverel.tool.base.BaseActivity;

public final class BaseClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    /**
     * Values 0 to 5 pick a named case; every other value, including negatives, lands in the
     * default branch.
     */
    public final int kind;

    public BaseClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AppDetailsActivity.handleClick((AppDetailsActivity) activity, view);
                return;
            case 1:
                HistoryActivity.handleClick((HistoryActivity) activity, view);
                return;
            case 2:
                MainActivity.runOpenContactLink((MainActivity) activity, view);
                return;
            case 3:
                PictureHideActivity.onHideClick((PictureHideActivity) activity, view);
                return;
            case 4:
                PictureWaterActivity.runNavigationClick((PictureWaterActivity) activity, view);
                return;
            case 5:
                ShortVideoActivity.onNavigationClick((ShortVideoActivity) activity, view);
                return;

            // Unlike a no-op default, this treats the activity as a TranslationActivity, so an
            // out-of-range kind used with another activity fails on the cast.
            default:
                TranslationActivity.callPasteClipboardText((TranslationActivity) activity, view);
                return;
        }
    }
}

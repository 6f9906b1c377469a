/*
 * One click listener class serves several activities by routing each click to a static handler
 * chosen by kind. target is handed to that handler and must be an instance of the activity that
 * kind expects, or the cast throws ClassCastException on click.
 */
package version;

import android.view.View;

import com.ralverel.tool.activity.HuluxiaDetailsActivity;
import com.ralverel.tool.activity.IptvActivity;
import com.ralverel.tool.activity.LedActivity;
import com.ralverel.tool.activity.MainActivity;

public final class ActivityButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only 3, 4 and 5 are matched explicitly, so every other kind, including 0 and negatives,
        // goes to MainActivity.runOpenConfigUrl.
        switch (kind) {
            case 3:
                HuluxiaDetailsActivity.invokeOpenDownloadPage((HuluxiaDetailsActivity) target, view);
                return;
            case 4:
                IptvActivity.invokeBackClick((IptvActivity) target, view);
                return;
            case 5:
                LedActivity.onBackColorClick((LedActivity) target, view);
                return;
            default:
                MainActivity.runOpenConfigUrl((MainActivity) target, view);
                return;
        }
    }
}

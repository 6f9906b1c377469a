/*
 * Runnable that, when kind is 2, passes its target to HuluxiaDetailsActivity.invokeSetupImageGrid;
 * for any other kind, run does nothing.
 */
package androidx.activity;

import com.ralverel.tool.activity.HuluxiaDetailsActivity;

public final class ImageGridSetupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ImageGridSetupRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // For kind 2 the target must be a HuluxiaDetailsActivity, or the cast throws
                // ClassCastException.
                HuluxiaDetailsActivity.invokeSetupImageGrid((HuluxiaDetailsActivity) target);
                break;
            default:
                break;
        }
    }
}

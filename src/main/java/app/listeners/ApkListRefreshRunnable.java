/*
 * For kind 0 this asks ApkActivity to refresh its user list, using the activity held in target.
 * Any other kind returns without effect.
 */
package app.listeners;

import com.ralverel.tool.activity.ApkActivity;

public final class ApkListRefreshRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ApkListRefreshRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ApkActivity.refreshUserList((ApkActivity) this.target);
                return;
            default:
                return;
        }
    }
}

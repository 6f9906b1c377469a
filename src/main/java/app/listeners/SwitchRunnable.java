package app.listeners;

import com.ralverel.tool.activity.ApkActivity;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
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

package app.listeners;

import com.ralverel.tool.activity.ApkActivity;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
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

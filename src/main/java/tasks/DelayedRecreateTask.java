/*
 * Calls MainActivity.runRestartActivity on target, which must be a MainActivity, whatever value
 * kind holds.
 */
package tasks;

import com.ralverel.tool.activity.MainActivity;

public final class DelayedRecreateTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRecreateTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        MainActivity.runRestartActivity((MainActivity) target);
    }
}

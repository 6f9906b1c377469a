/*
 * Forwards to ImmersionBar.titleBar with the given toolbar view and returns what that call
 * returns.
 */
package androidx.activity.result;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarHelper {

    public static ImmersionBar titleBar(ImmersionBar immersionBar, View toolbar) {
        return immersionBar.titleBar(toolbar);
    }
}

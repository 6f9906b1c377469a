/*
 * Serves as both an adapter item-click listener and a permission callback for one target object:
 * clicks go to IptvActivity.invokeOpenChannel, and permission results go to
 * ProtractorActivity.handlePermissionResult. The target must be of the class that the role in use
 * casts it to, or the cast throws.
 */
package androidx.core.view.inputmethod;

import android.view.View;

import com.ralverel.tool.activity.IptvActivity;
import com.ralverel.tool.activity.ProtractorActivity;
import com.ralverel.tool.base.BaseAdapter;

import java.util.HashMap;
import java.util.List;

import permission.PermissionCallback;

public final class ChannelClickPermissionCallback implements BaseAdapter.OnItemClickListener, PermissionCallback {
    public final int kind;
    public final Object target;

    public ChannelClickPermissionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        // The item must be a HashMap, or the cast throws; the view and position pass through
        // unchanged.
        IptvActivity.invokeOpenChannel((IptvActivity) target, view, (HashMap) item, position);
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        ProtractorActivity.handlePermissionResult((ProtractorActivity) target, permissions, all);
    }

    @Override
    public final void onDenied(List<String> permissions, boolean never) {
        // A denial is reported as a result with all set to false, whatever never holds.
        ProtractorActivity.handlePermissionResult((ProtractorActivity) target, permissions, false);
    }
}

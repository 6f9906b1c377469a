/*
 * One object serves as the menu, refresh, drop-check and item-click listener, and each callback
 * casts target to the type it needs. For item clicks, type picks the branch: 1 shows app actions,
 * 2 shows a message dialog from a history row, and any other value opens a wallpaper screen.
 */
package media.codec;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.bitmap.UiUtils;
import app.callbacks.DropCandidate;
import com.ralverel.tool.activity.ApkActivity;
import com.ralverel.tool.activity.HistoryReader;
import com.ralverel.tool.activity.WallpaperCategoryReader;
import com.ralverel.tool.activity.WallpaperTwoActivity;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.fragment.HomeOneFragment;

import app.decode.StringDecoder;

import java.util.HashMap;

import listener.DropCallback;
import apps.AppInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class ItemClickDispatcher implements DispatcherTypes.RefreshCallback, BaseAdapter.OnItemClickListener,
	DropCallback, Toolbar.OnMenuItemClickListener {

    /**
     * Read only by onItemClick; the other callbacks ignore it.
     */
    public final int type;
	/**
	 * Cast separately in each callback; a mismatched type throws ClassCastException.
	 */
	public final Object target;

    public ItemClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return ((HomeOneFragment) target).onMenuItemClick(menuItem);
    }

    @Override
    public final void onRefreshRequested(RefreshLayout refreshLayout) {
        WallpaperTwoActivity.handleRefresh(((WallpaperTwoActivity) target), refreshLayout);
    }

    // 1 when accepted, 0 when not, -1 when the check itself fails
    @Override
    public final int canAcceptDrop(Object drop) {
        DropCandidate callback = (DropCandidate) target;
        // Only a QueryException from accept becomes -1; other exceptions propagate.
        DropTarget currentTarget = (DropTarget) drop;
        try {
            return currentTarget.accept(callback) ? 1 : 0;
        } catch (final DispatcherTypes.QueryException e) {
            return -1;
        }
    }

    @Override
    public final void onItemClick(View view, Object model, int position) {
        switch (type) {
            // Although it is listed first, this branch handles every type other than 1 and 2,
            // including 0.
            default:
                openWallpaper((WallpaperCategoryReader) target, (HashMap) model, position, view);
                break;

            case 1:
                ((ApkActivity) target).showAppActions((AppInfo) model, position);
                break;

            case 2:
                // The dialog body is one key's value from the row at position in the activity's
                // list, passed through String.valueOf and trimmed, so a missing key shows "null".
                UiUtils.showMessageDialog(((HistoryReader) target).activity, StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(((HistoryReader) target).activity.listmap.get(position).get(StringDecoder.decode(new byte[]{}, new byte[]{}))).trim());
                break;
        }
    }

    private void openWallpaper(
            WallpaperCategoryReader activity, HashMap<String, String> model, int position, View view) {
        Intent intent = new Intent();
        intent.setClass(activity.activity, WallpaperTwoActivity.class);
        // Two values from the clicked row go into extras as strings, so a missing key is sent as
        // "null" rather than left out.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(model.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(model.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The tapped view is the shared element of the scene transition, and its transition name
        // is set just before the options are built.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.activity.context, view,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.activity.startActivity(intent, options.toBundle());
    }
}

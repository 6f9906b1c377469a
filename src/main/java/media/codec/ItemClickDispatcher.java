package media.codec;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.bitmap.UiUtils;
import app.callbacks.ClickCallback;
import com.ralverel.tool.activity.ApkActivity;
import com.ralverel.tool.activity.HistoryItemClickListener;
import com.ralverel.tool.activity.WallpaperCategoryReader;
import com.ralverel.tool.activity.WallpaperTwoActivity;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.fragment.HomeOneFragment;

import app.decode.StringDecoder;

import java.util.HashMap;

import listener.DropCallback;
import apps.AppInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class ItemClickDispatcher implements ActivityLaunchClickListener.ItemClickListener, BaseAdapter.OnItemClickListener,
	DropCallback, Toolbar.OnMenuItemClickListener {

    public final int type;
	public final Object target;

    public ItemClickDispatcher(Object activity, int i) {
        this.type = i;
        this.target = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return ((HomeOneFragment) target).onMenuItemClick(menuItem);
    }

    @Override
    public final void onWallpaperSelected(RefreshLayout refreshLayout) {
        WallpaperTwoActivity.handleRefresh(((WallpaperTwoActivity) target), refreshLayout);
    }

    // 1 when accepted, 0 when not, -1 when the check itself fails
    @Override
    public final int canAcceptDrop(Object drop) {
        ClickCallback callback = (ClickCallback) target;
        DropTarget currentTarget = (DropTarget) drop;
        try {
            return currentTarget.accept(callback) ? 1 : 0;
        } catch (final ActivityLaunchClickListener.QueryException e) {
            return -1;
        }
    }

    @Override
    public final void onItemClick(View view, Object model, int position) {
        switch (type) {
            default:
                GetWallpaper((WallpaperCategoryReader) target, (HashMap) model, position, view);
                break;

            case 1:
                ((ApkActivity) target).checked((AppInfo) model, position);
                break;

            case 2:
                UiUtils.showMessageDialog(((HistoryItemClickListener) target).activity, StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(((HistoryItemClickListener) target).activity.listmap.get(position).get(StringDecoder.decode(new byte[]{}, new byte[]{}))).trim());
                break;
        }
    }

    private void GetWallpaper(
            WallpaperCategoryReader activity, HashMap<String, String> model, int position, View view) {
        Intent itwo = new Intent();
        itwo.setClass(activity.activity, WallpaperTwoActivity.class);
        itwo.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(model.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        itwo.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(model.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.activity.context, view,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.activity.startActivity(itwo, options.toBundle());
    }
}

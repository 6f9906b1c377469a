/*
 * Lets a SmartRefresh layout's pull-to-refresh reload an IptvActivity's playlist by calling
 * invokeLoadPlaylist with the activity and the refreshing layout.
 */
package refresh;

import androidx.annotation.NonNull;

import com.ralverel.tool.activity.IptvActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class PlaylistRefreshListener implements OnRefreshListener {
    public final IptvActivity activity;

    public PlaylistRefreshListener(IptvActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        IptvActivity.invokeLoadPlaylist(this.activity, refreshLayout);
    }
}

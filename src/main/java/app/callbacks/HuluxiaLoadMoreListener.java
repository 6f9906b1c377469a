/*
 * Load-more listener for a refresh layout: each load-more request passes the target, cast to
 * HuluxiaActivity, and the layout to HuluxiaActivity.invokeLoadMore, whatever kind holds.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.ralverel.tool.activity.HuluxiaActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class HuluxiaLoadMoreListener implements OnLoadMoreListener {
    public final int kind;
    public final Object target;

    public HuluxiaLoadMoreListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The target must be a HuluxiaActivity, or the cast throws ClassCastException.
        HuluxiaActivity.invokeLoadMore((HuluxiaActivity) target, refreshLayout);
    }
}

/*
 * Routes SmartRefreshLayout's load-more callback to the single method onSearchResult, so a lambda
 * can serve as the listener.
 */
package app.loadmore;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/** SmartRefresh load-more listener whose callback is onSearchResult. */
public interface LoadMoreListener extends OnLoadMoreListener {
    void onSearchResult(RefreshLayout layout);

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onSearchResult(refreshLayout);
    }
}

/*
 * Routes SmartRefreshLayout's pull-to-refresh callback to onSearchResult, so refresh and load-more
 * listeners share one handler shape.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** SmartRefresh refresh listener whose callback is onSearchResult. */
public interface OnSearchResultListener extends OnRefreshListener {
    void onSearchResult(RefreshLayout layout);

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onSearchResult(refreshLayout);
    }
}

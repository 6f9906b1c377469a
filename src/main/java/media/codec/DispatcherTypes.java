package media.codec;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class DispatcherTypes {

    /** SmartRefresh refresh listener whose callback is onRefreshRequested. */
    public interface RefreshCallback extends OnRefreshListener {
        void onRefreshRequested(RefreshLayout refreshLayout);

        /**
         * Forwards onRefresh, so implementers write only onRefreshRequested, for example as a
         * lambda.
         */
        @Override
        default void onRefresh(@NonNull RefreshLayout refreshLayout) {
            onRefreshRequested(refreshLayout);
        }
    }

    /** Thrown when a DropTarget cannot be asked whether it accepts a candidate. */
    public static final class QueryException extends Exception {
        /**
         * The cause is kept so the original failure can still be seen.
         */
        public QueryException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private DispatcherTypes() {
    }
}

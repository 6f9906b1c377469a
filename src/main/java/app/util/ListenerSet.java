package app.util;

import com.google.android.exoplayer2.util.FlagSet;

/** The events dispatched to each listener of a set, and the event run once an iteration has finished. */
public final class ListenerSet {

    /**
     * Narrows the ExoPlayer event to Object listeners so a single lambda fits.
     */
    public interface Event extends com.google.android.exoplayer2.util.ListenerSet.Event<Object> {
        @Override
        void invoke(Object listener);
    }

    public interface FinishedEvent extends com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent<Object> {
        void bind(Object listener, FlagSet flags);

        /**
         * Forwards to bind, so implementers write only bind.
         */
        @Override
        default void invoke(Object listener, FlagSet flags) {
            bind(listener, flags);
        }
    }

    private ListenerSet() {
    }
}

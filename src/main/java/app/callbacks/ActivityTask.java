package app.callbacks;

/** A task that reports to a Callback when it completes or has to be retried. */
public final class ActivityTask {

    public interface Callback {
        void onCompleted();

        void onRetry();
    }

    /**
     * Holder for the Callback interface only; never instantiated.
     */
    private ActivityTask() {
    }
}

package app.callbacks;

/** A value that can be restored from a Bundle by its Creator. */
public interface Bundleable {

    interface Creator {
        /**
         * The bundle is passed as given; handling of null is up to the Creator.
         */
        Bundleable create(android.os.Bundle bundle);
    }
}

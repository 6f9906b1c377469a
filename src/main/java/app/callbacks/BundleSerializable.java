package app.callbacks;

import android.os.Bundle;

public interface BundleSerializable {

    /**
     * Object that can restore T from a {@link Bundle}.
     *
     * @param <T> The type of object that can be restored.
     */
    interface BundleReader<T extends BundleSerializable> {

        /**
         * Restores a T from a {@link Bundle}.
         *
         * @param bundle The bundle to restore object.
         * @return The restored T instance.
         */
        T read(Bundle bundle);
    }
}

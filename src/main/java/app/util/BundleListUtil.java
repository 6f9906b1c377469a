/*
 * Rebuilds a list of Bundleable values from saved Bundles.
 */
package app.util;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.Bundleable;

public final class BundleListUtil {

    /** Restores each Bundle of the list with the creator. */
    public static List<Bundleable> fromBundleList(Bundleable.Creator creator, List<Bundle> bundles) {
        // The list is sized to the input and filled in the same order, so result index i comes
        // from bundles index i. A null list throws NullPointerException.
        List<Bundleable> values = new ArrayList<>(bundles.size());
        for (Bundle bundle : bundles) {
            values.add(creator.create(bundle));
        }
        return values;
    }

    private BundleListUtil() {
    }
}

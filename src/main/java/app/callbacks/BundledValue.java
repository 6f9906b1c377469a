package app.callbacks;

import android.os.Bundle;

/** A value restored from a Bundle, kept as that Bundle. */
public final class BundledValue implements Bundleable {
    public final Bundle bundle;

    public BundledValue(Bundle bundle) {
        // Null becomes the shared Bundle.EMPTY, so bundle is never null; don't write to it.
        this.bundle = bundle != null ? bundle : Bundle.EMPTY;
    }
}

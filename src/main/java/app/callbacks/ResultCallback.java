package app.callbacks;

import android.os.Bundle;

/** A result restored from a Bundle, kept as that Bundle. */
public final class ResultCallback implements Bundleable {
    public final Bundle bundle;

    public ResultCallback(Bundle bundle) {
        this.bundle = bundle != null ? bundle : Bundle.EMPTY;
    }
}

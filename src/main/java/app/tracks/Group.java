package app.tracks;

import android.os.Bundle;

import app.callbacks.Bundleable;

/** A group of tracks, restored from a Bundle. */
public final class Group implements Bundleable {
    public static final Bundleable.Creator CREATOR = Group::new;

    public final Bundle bundle;

    public Group(Bundle bundle) {
        // A null bundle becomes Bundle.EMPTY, so bundle is never null.
        this.bundle = bundle != null ? bundle : Bundle.EMPTY;
    }
}

/*
 * Acts as one of several factories chosen by an integer kind. It rebuilds bundled objects from an
 * Android Bundle, supplies a fixed extractor list whatever the URI, hands out a default provider,
 * and serves as a finished-event hook that does no work. The constants KIND_1 to KIND_5 are
 * ready-made instances, and only create reads the kind.
 */
package app.callbacks;

import android.net.Uri;
import android.os.Bundle;

import app.events.EventListener;
import app.extractor.Extractor;
import app.extractor.ExtractorsFactory;
import app.formats.StreamExtractor;
import app.providers.DefaultProvider;
import app.providers.Provider;
import app.tracks.Group;
import app.tracks.GroupArray;
import app.util.BundleListUtil;
import com.google.android.exoplayer2.util.FlagSet;
import app.util.ListenerSet;

import java.util.ArrayList;
import java.util.Map;

public final class BundleLoaderFactory
        implements Bundleable.Creator,
                ListenerSet.FinishedEvent,
                ExtractorsFactory,
                Provider.Factory {

    public static final BundleLoaderFactory KIND_1 = new BundleLoaderFactory(1);
    public static final BundleLoaderFactory KIND_2 = new BundleLoaderFactory(2);
    public static final BundleLoaderFactory KIND_3 = new BundleLoaderFactory(3);
    public static final BundleLoaderFactory KIND_4 = new BundleLoaderFactory(4);
    public static final BundleLoaderFactory KIND_5 = new BundleLoaderFactory(5);

    // Selects which of the merged implementations this instance acts as.
    public final int kind;

    public BundleLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Bundleable create(Bundle bundle) {
        // Kinds 0 and 1 wrap the bundle in a BundledValue. Every other kind, including the KIND_2
        // to KIND_5 constants, rebuilds a GroupArray.
        return switch (kind) {
            case 1 -> new BundledValue(bundle);
            default -> {
                GroupArray desc = GroupArray.DEFAULT;
                // The key is Integer.toString(0, 36), which is "0". A bundle without that list
                // yields an empty GroupArray rather than an error.
                ArrayList list = bundle.getParcelableArrayList(Integer.toString(0, 36));
                yield list == null ? new GroupArray() : new GroupArray((Group[]) BundleListUtil.fromBundleList(Group.CREATOR, list).toArray(new Group[0]));
            }
            case 0 -> new BundledValue(bundle);
        };
    }

    @Override
    public Extractor[] loadersFor(Uri uri, Map map) {
        // The URI and map are ignored, so every source gets the same single-extractor array.
        return defaultLoaders();
    }

    @Override
    public void bind(Object target, FlagSet bundle) {
        // Only checks the listener type; nothing else is done here.
        EventListener listener = (EventListener) target;
    }

    public Extractor[] defaultLoaders() {
        // A new array and extractor are built on each call, so callers never share extractor
        // state.
        return new Extractor[]{new StreamExtractor(0)};
    }

    @Override
    public Provider createDefault() {
        return new DefaultProvider();
    }
}

package app.extractor;

import android.net.Uri;

import java.util.Map;

/** Creates the extractors to try for a URI and its response headers. */
public interface ExtractorsFactory {
    /**
     * Raw Map, so header types are unchecked.
     */
    Extractor[] loadersFor(Uri uri, Map responseHeaders);
}

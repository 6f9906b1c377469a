package app.formats;

import app.extractor.Extractor;

/** An extractor for one stream format, created with its flags. */
public final class StreamExtractor implements Extractor {
    public final int flags;

    public StreamExtractor(int flags) {
        // Flags are stored as given.
        this.flags = flags;
    }
}

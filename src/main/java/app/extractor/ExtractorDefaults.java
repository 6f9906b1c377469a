package app.extractor;

public final class ExtractorDefaults {
    /** Flags the default extractors are created with: none. */
    public static final int FLAGS = 0;

    private ExtractorDefaults() {
    }
}

package app.decode;

/**
 * The app's hidden-string decoder. The hidden strings' bytes and the key table were stripped from this
 * copy of the code, so it decodes nothing: every hidden string reads as empty.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /** Takes the key table the app registers at start (app.bitmap.KeyTableInit); none ships here. */
    public static void init(byte[] table, byte[] key) {
    }

    /**
     * Ignores its arguments, so every call returns the same value.
     */
    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}

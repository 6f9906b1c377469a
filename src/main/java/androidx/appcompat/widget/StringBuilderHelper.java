/*
 * Two string helpers: one appends a decoded string to a builder and returns the builder's whole
 * text, the other joins a prefix, a number and a suffix.
 */
package androidx.appcompat.widget;

import app.decode.StringDecoder;

public final class StringBuilderHelper {

    public static String appendDecoded(byte[] data, byte[] key, StringBuilder builder) {
        builder.append(StringDecoder.decode(data, key));
        return builder.toString();
    }

    /**
     * concat("a", 3, "b") returns a builder holding "a3b".
     */
    public static StringBuilder concat(String prefix, int value, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}

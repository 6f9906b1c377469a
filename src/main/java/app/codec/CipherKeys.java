/*
 * Holds three strings, each decoded once when the class is initialised, in a public array that
 * callers read by index.
 */
package app.codec;

import app.decode.StringDecoder;

public final class CipherKeys {
    public static final String[] KEYS = {
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{})
    };

    private CipherKeys() {
    }
}

/*
 * Looks up the map under the decoded key and returns the value as text; a missing key yields
 * "null".
 */
package app.callbacks;

import java.util.HashMap;

import app.decode.StringDecoder;

public final class ConfigStore {

    public static String get(byte[] data, byte[] key, HashMap<?, ?> map) {
        return String.valueOf(map.get(StringDecoder.decode(data, key)));
    }
}

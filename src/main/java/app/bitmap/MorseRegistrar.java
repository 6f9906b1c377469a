package app.bitmap;

import app.decode.StringDecoder;

/** Builds MorseCode's tables: registers a character with its hidden pattern and hands on the next one. */
public final class MorseRegistrar {

    private MorseRegistrar() {
    }

    /**
     * Returns next so one call per character can be chained to fill MorseCode's tables.
     */
    public static Character registerNext(byte[] data, byte[] key, Character ch, char next) {
        MorseCode.register(ch, StringDecoder.decode(data, key));
        return next;
    }
}

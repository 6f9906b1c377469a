/*
 * Fails every get call with a JsonIOException carrying the message given at construction.
 */
package app.codec;

import com.google.gson.JsonIOException;

public final class ThrowingProvider implements Provider<Object> {
    public final String message;

    public ThrowingProvider(String message) {
        this.message = message;
    }

    @Override
    public final Object get() {
        throw new JsonIOException(this.message);
    }
}

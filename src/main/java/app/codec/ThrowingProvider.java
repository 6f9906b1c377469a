package app.codec;

import core.ProviderException;

public final class ThrowingProvider implements Provider<Object> {
    public final String message;

    public ThrowingProvider(String str) {
        this.message = str;
    }

    @Override
    public final Object get() {
        throw new ProviderException(this.message);
    }
}

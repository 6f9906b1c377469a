package app.callbacks;

import app.function.Function;
import app.player.Seekable;

public final class ValueMapper implements Function {
    public final Seekable value;

    // Ignores the input and always yields the stored value.
    @Override
    public final Object apply(Object input) {
        return value;
    }

    public ValueMapper(Seekable value) {
        this.value = value;
    }
}

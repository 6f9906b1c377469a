package app.callbacks;

import app.function.Function;
import app.player.Seekable;

public final class ValueMapper implements Function {
    public final Seekable mapper;

    // Ignores the input and always yields the stored value.
    @Override
    public final Object apply(Object input) {
        return mapper;
    }

    public ValueMapper(Seekable mapper) {
        this.mapper = mapper;
    }
}

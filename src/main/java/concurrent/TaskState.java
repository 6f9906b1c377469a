package concurrent;

/** A named marker object compared by identity. */
public final class TaskState {
    public final String symbol;

    public TaskState(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        // The symbol "x" prints as "<x>". Equality is still by identity.
        return "<" + symbol + ">";
    }
}

package app.providers;

/** Something a Factory creates by default. */
public interface Provider {

    /**
     * Single-method factory, usable as a lambda or method reference.
     */
    interface Factory {
        Provider createDefault();
    }
}

package listener;

/** Rates a candidate: 1 when it is accepted, 0 when not, -1 when the check fails. */
public interface DropCallback {
    /**
     * Callers must tell -1, a failed check, apart from 0, a rejection.
     */
    int canAcceptDrop(Object candidate);
}

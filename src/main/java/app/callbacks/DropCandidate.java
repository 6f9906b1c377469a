package app.callbacks;

/** What a DropTarget is asked to accept. */
public interface DropCandidate {
}

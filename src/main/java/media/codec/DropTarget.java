/*
 * Answers whether it accepts a DropCandidate; failing to answer raises QueryException.
 */
package media.codec;

import app.callbacks.DropCandidate;

public interface DropTarget {
    boolean accept(DropCandidate candidate) throws DispatcherTypes.QueryException;
}

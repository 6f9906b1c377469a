/*
 * Mutable holder pairing a position with its timestamp and end-of-stream flag.
 */
package media.codec;

public final class PositionState {
    public long positionUs;
    public long timestampUs;
    public boolean endOfStream;
}

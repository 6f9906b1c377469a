/*
 * Keeps a read position and a byte offset, both zeroed by reset(), next to two default sizes that
 * reset() leaves alone.
 */
package app.bitmap;

public abstract class ResettableState {
    public int channelCount = 2;
    public int headerSize = 260;
    public int position;
    public long offset;

    public ResettableState() {
        reset();
    }

    public final void reset() {
        this.position = 0;
        this.offset = 0L;
    }
}

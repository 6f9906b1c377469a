/*
 * Single-method listener interface; implementers supply onSeekProcessed.
 */
package app.player;

public interface SeekListener {
    void onSeekProcessed();
}

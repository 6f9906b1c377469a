package app.player;

/** A player that can seek. */
public interface Seekable {
}

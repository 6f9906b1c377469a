package app.callbacks;

/** Adjusts the playback speed of a live stream to keep its target offset. */
public interface SpeedCorrector {
}

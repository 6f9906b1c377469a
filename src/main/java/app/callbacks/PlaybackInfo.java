package app.callbacks;

/** Playback state handed to listeners; only the suppression reason is read. */
public final class PlaybackInfo {
    public final int playbackSuppressionReason;

    public PlaybackInfo(int playbackSuppressionReason) {
        // Stored as given.
        this.playbackSuppressionReason = playbackSuppressionReason;
    }
}

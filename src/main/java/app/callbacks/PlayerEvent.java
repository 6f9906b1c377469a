package app.callbacks;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;

/** A player state change to hand to listeners: the error raised or the new playback parameters. */
public final class PlayerEvent {
    public final PlaybackException error;
    public final PlaybackParameters playbackParameters;

    public PlayerEvent(PlaybackException error, PlaybackParameters playbackParameters) {
        // Both values are stored as given.
        this.error = error;
        this.playbackParameters = playbackParameters;
    }
}

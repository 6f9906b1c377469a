package app.callbacks;

import com.google.android.exoplayer2.MediaMetadata;

/** Player state read by the forwarded events: the current media metadata. */
public final class PlayerImpl {
    /**
     * Starts as EMPTY, so it is non-null before any update.
     */
    public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;

    /** Listener registered by a player, with a reference back to it. */
    public static final class ComponentListener {
        public final PlayerImpl player;

        public ComponentListener(PlayerImpl player) {
            // Keeps a back reference to the owning player.
            this.player = player;
        }
    }
}

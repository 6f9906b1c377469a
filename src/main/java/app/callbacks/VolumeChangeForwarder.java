/*
 * Carries a device volume index and mute flag. When the listener set dispatches it, both are
 * passed unchanged to each Player.Listener's onDeviceVolumeChanged.
 */
package app.callbacks;

import app.util.ListenerSet;

import com.google.android.exoplayer2.Player;

public final class VolumeChangeForwarder implements ListenerSet.Event {

    public final int volumeIndex;
    public final boolean muted;

    public VolumeChangeForwarder(int volumeIndex, boolean muted) {
        this.volumeIndex = volumeIndex;
        this.muted = muted;
    }

    @Override
    public void invoke(Object target) {
        ((Player.Listener) target).onDeviceVolumeChanged(volumeIndex, muted);
    }
}

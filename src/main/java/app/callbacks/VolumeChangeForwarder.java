package app.callbacks;

import app.util.ListenerSet;

@lombok.RequiredArgsConstructor
public final class VolumeChangeForwarder implements ListenerSet.Event {

    public final int volumeIndex;
    public final boolean muted;

    @Override
    public void invoke(Object target) {
        ((Player.Listener) target).onDeviceVolumeChanged(volumeIndex, muted);
    }
}

/*
 * Forwards each MediaCodec frame-rendered callback to the wrapped listener with only the
 * presentation time; the system nanoTime is dropped.
 */
package media.codec;

import android.media.MediaCodec;

import java.util.Objects;

import render.FrameCallbacks;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener {

    public final CodecAdapter owner;
	public final RenderListeners.FrameListener listener;

    public FrameRenderListener(CodecAdapter owner, RenderListeners.FrameListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // Throws NullPointerException before the listener is called if no owner was given.
        Objects.requireNonNull(this.owner);
        ((FrameCallbacks.FrameSink) this.listener).onFrameRendered(presentationTimeUs);
    }
}

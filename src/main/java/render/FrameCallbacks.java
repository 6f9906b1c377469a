/*
 * Holds FrameSink, a codec frame listener told a rendered frame's presentation time in
 * microseconds.
 */
package render;

import media.codec.RenderListeners;

public final class FrameCallbacks {

    public interface FrameSink extends RenderListeners.FrameListener {
        void onFrameRendered(long presentationTimeUs);
    }

    private FrameCallbacks() {
    }
}

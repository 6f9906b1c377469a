package media.codec;

/**
 * Only holds listener types; the private constructor prevents instances.
 */
public final class RenderListeners {

    /** Receives the frames a codec has rendered. */
    public interface FrameListener {
    }

    private RenderListeners() {
    }
}

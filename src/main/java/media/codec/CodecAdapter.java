package media.codec;

/** The codec adapter that owns a frame-rendered listener. */
public final class CodecAdapter {
}

package app.bitmap;

import app.decode.StringDecoder;

public final class KeyTableInit {
  public static final int ZERO;

  // Runs the decoder setup when this class is loaded.
  static {
    ZERO = 0;
    StringDecoder.init(new byte[]{}, new byte[]{});
    StringDecoder.init(new byte[]{}, new byte[]{});
  }
}

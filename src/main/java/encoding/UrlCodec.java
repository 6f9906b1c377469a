/*
 * Encodes text for a URL query or form body as UTF-8, with spaces becoming +; if UTF-8 were
 * unsupported, the text comes back unchanged.
 */
package encoding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UrlCodec {

    public static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}

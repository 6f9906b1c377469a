/*
 * formatUrl only trims leading and trailing whitespace and control characters.
 */
package text;

public final class TextUtil {

    public static String formatUrl(String url) {
        return url.trim();
    }
}

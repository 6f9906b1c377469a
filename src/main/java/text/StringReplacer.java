/*
 * Replaces every literal occurrence of target in text, without using regular expressions.
 */
package text;

public final class StringReplacer {

    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}

/*
 * Checks substringBetween both on a text holding both markers and on one missing the start marker,
 * which yields the empty string.
 */
package app.bitmap;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UiUtilsTest {

    @Test
    public void aMissingStartMarkerGivesNothing() {
        assertEquals("b", UiUtils.substringBetween("[b]", "[", "]"));
        assertEquals("", UiUtils.substringBetween("abc", "x=", ""));
    }
}

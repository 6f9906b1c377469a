package app.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class MorseCodeTest {

    private final MorseCode morse = new MorseCode();

    @Test
    public void knownCharactersHaveOnlyTheirHiddenEmptyPatterns() {
        // The table's patterns are hidden strings and read empty: a known character leaves just its separator.
        assertEquals("///", morse.encode("Sos"));
        assertEquals("", morse.decode(morse.encode("SOS")));
    }

    @Test
    public void unknownCharactersTravelAsTheirBitsBothWays() {
        // '#' is 35 = 100011, written with '.' for 0 and '-' for 1.
        assertEquals("-...--/", morse.encode("#"));
        // Decoding writes a separator after each token. "-.----" is 101111 = 47 = '/', so the
        // second token reads '/'.
        assertEquals("#/", morse.decode("-...--/-.----"));
        // A character outside the table, even beyond ASCII, goes through its code bits and comes
        // back the same.
        assertEquals("中#", morse.decode(morse.encode("中#")));
    }

    @Test
    public void aTokenOfOtherSignsIsNoNumber() {
        // A token of other signs is not skipped. Decoding throws instead.
        assertThrows(NumberFormatException.class, () -> morse.decode("abc"));
    }
}

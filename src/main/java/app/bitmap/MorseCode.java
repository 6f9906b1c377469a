/*
 * Converts text to slash-separated Morse notation and back, using two static lookup tables that a
 * static initializer fills once. register writes each pairing into both tables, one keyed by code
 * point and one keyed by code, so encode and decode read the same entries in opposite directions.
 * Codes are stored in 0/1 form: encode turns 0 into a dot and 1 into a dash on output, and decode
 * turns dots and dashes back into 0 and 1 before lookup. A character or token with no entry falls
 * back to the binary digits of its code point, which decode reads back in base 2.
 */
package app.bitmap;

import java.util.HashMap;
import java.util.StringTokenizer;

import app.decode.StringDecoder;

/**
 * translates between character strings and Morse-code notation
 */
public final class MorseCode
  {
    /**
     * Keys are Integer code points, not Characters, because register casts to int and encode looks
     * up with an int; a Character key would never match those lookups.
     */
    public static final HashMap charToMorse = new HashMap();
    /**
     * Keys are codes in 0/1 form, and values are Integer code points that decode appends with
     * appendCodePoint.
     */
    public static final HashMap morseToChar = new HashMap();

    /**
     * Both puts use the same int code point, so registering the same character or code again
     * overwrites the earlier entry in that table.
     */
    public static void register
      (
        final Character ch,
        final String morseCode
      )
      /* registers a Morse encoding for a character. */
      {
        charToMorse.put((int)ch.charValue(), morseCode);
        morseToChar.put(morseCode, (int)ch.charValue());
      } /*register*/

    /**
     * Each registerNext call takes the character returned by the previous call along with the
     * literal next character, and its result feeds the following call, so the calls must stay in
     * this order. The last result goes straight into register, paired with a decoded string.
     */
    static
      {
        /* builds the lookup tables, one character after another. */
        Character ch = 'A';
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'B');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'C');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'D');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'E');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'F');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'G');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'H');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'I');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'J');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'K');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'L');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'M');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'N');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'O');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'P');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'Q');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'R');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'S');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'T');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'U');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'V');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'W');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'X');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'Y');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, 'Z');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '0');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '1');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '2');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '3');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '4');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '5');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '6');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '7');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '8');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '9');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '.');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, ',');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '?');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '\'');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '!');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '/');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '(');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, ')');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '&');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, ':');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, ';');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '=');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '+');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '-');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '_');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '"');
        ch = MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '$');
        register
          (
            MorseRegistrar.registerNext(new byte[] {}, new byte[] {}, ch, '@'),
            StringDecoder.decode(new byte[] {}, new byte[] {})
          );
      } /*static*/

    /**
     * Instances hold no state, and every instance shares the static tables.
     */
    public MorseCode()
      {
      } /*MorseCode*/

    /**
     * @param input text to encode
     * @return input converted to Morse-code string. Unknown characters get converted to their bit strings.
     */
    public final String encode
      (
        final String input
      )
      /* encoding each character to a string of dots and dashes. */
      {
        final StringBuilder out = new StringBuilder();
        // Uppercasing first means lowercase input finds the entries registered for uppercase
        // characters.
        final String search = input.toUpperCase();
        // Counting and stepping by code points keeps a surrogate pair together as one character,
        // so a character outside the basic plane is looked up and encoded once rather than as two
        // halves.
        final int nrchars = search.codePointCount(0, search.length());
        for (int i = 0; i < nrchars; ++i)
          {
            final int start = search.offsetByCodePoints(0, i);
            final int ch = search.codePointAt(start);
            String morse = (String) charToMorse.get(ch);
            if (morse == null)
              {
                // Example: code point 201 with no entry gives "11001001", which the next step
                // writes as "--..-..-".
                morse = Integer.toBinaryString(ch);
              } /*if*/
            out.append
              (
                morse.replace('0', '.').replace('1', '-')
              );
            // Every character is followed by a slash, including the last, so the output ends with
            // one; decode accepts this because its tokenizer yields no empty tokens.
            out.append('/');
          } /*for*/
        return out.toString();
      } /*encode*/

    /**
     * @param input Morse-code string to decode
     * @return input converted to a character string. Unknown tokens are read as binary code points.
     */
    public final String decode
      (
        final String input
      )
      /* assumes each character is separated by a forward slash. */
      {
        final StringBuilder out = new StringBuilder();
        // Runs of slashes and a trailing slash produce no empty tokens, so they add no characters.
        final StringTokenizer s = new StringTokenizer(input, String.valueOf('/'));
        while (s.hasMoreTokens())
          {
            final String morse = s.nextToken().replace('.', '0').replace('-', '1');
            Integer ch = (Integer) morseToChar.get(morse);
            if (ch == null)
              {
                // Parses the token as base 2, so "--..-..-" read as "11001001" yields 201. A token
                // holding characters other than dots, dashes, 0 and 1, or one too long for an int,
                // makes this throw NumberFormatException.
                ch = Integer.valueOf(morse, 2);
              } /*if*/
            out.appendCodePoint
              (
                ch.intValue()
              );
          } /*while*/
        return out.toString();
      } /*decode*/

  } /*MorseCode*/

/*
 * Collects static helpers for AES encryption and decryption with one of three numbered keys,
 * display-unit conversion, span replacement, character and hex-digit tests, map capacity sizing
 * and reading a 33-bit timestamp from a packet header through a ByteReader. The methods are
 * independent: none shares mutable state or needs another to be called first. As a Provider, each
 * get call returns a new empty ArrayList.
 */
package app.codec;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import util.ByteReader;

public class BytesCodec implements Provider {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    // keyNumber is 1-based; unknown key numbers yield an empty result
    public static byte[] decrypt(int keyNumber, byte[] data) throws NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
        // Only indices 0 to 2 reach the cipher, so key numbers 1 to 3 are accepted; 0, negatives
        // and anything above 3 skip decryption.
        int index = keyNumber - 1;
        if (index >= 0) {
            String[] keys = CipherKeys.KEYS;
            if (3 > index) {
                byte[] keyBytes = keys[index].getBytes();
                SecretKeySpec spec = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, spec);
                // Cipher failures such as BadPaddingException or IllegalBlockSizeException
                // propagate to the caller rather than becoming an empty result.
                return cipher.doFinal(data);
            }
        }
        return new byte[0];
    }

    // keyNumber is 1-based; returns "" if encryption fails
    public static String encrypt(int keyNumber, byte[] data) {
        // Uses the same 1-based key selection as decrypt; an out-of-range key number encrypts
        // nothing and yields the Base64 of an empty array.
        int index = keyNumber - 1;
        try {
            byte[] result;
            if (index >= 0) {
                String[] keys = CipherKeys.KEYS;
                if (3 > index) {
                    byte[] keyBytes = keys[index].getBytes();
                    SecretKeySpec spec = new SecretKeySpec(keyBytes, "AES");
                    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, spec);
                    result = cipher.doFinal(data);
                } else {
                    result = new byte[0];
                }
            } else {
                result = new byte[0];
            }
            // NO_WRAP keeps the Base64 text on one line with no trailing newline.
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, from cipher lookup to a rejected key, collapses to an empty string,
            // which callers cannot tell apart from the output for an out-of-range key number.
            return "";
        }
    }

    public static int dipToPx(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // a density of 2.625 is treated as 3
        if (density == 2.625f) {
            density = 3.0f;
        }
        // Adding 0.5 before the int cast rounds half up for positive values, so 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (int) ((dipValue * density) + 0.5f);
    }

    /**
     * Returns the radix unchanged when it is between 2 and 36 inclusive; otherwise it throws
     * IllegalArgumentException naming the value and the range.
     */
    public static final int checkRadix(int radix) {
        IntProgression radixRange = new IntRange(2, 36);
        if (2 <= radix && radix <= radixRange.getLast()) {
            return radix;
        }
        throw new IllegalArgumentException(androidx.appcompat.widget.StringBuilderHelper.concat("radix ", radix,
                " was not in valid range ").append(new IntRange(2, 36)).toString());
    }

    public static void replaceSpan(Spannable spannable, Object span, int start, int end) {
        for (Object existing : spannable.getSpans(start, end, span.getClass())) {
            // Only spans of the new span's exact class with the same bounds and
            // SPAN_EXCLUSIVE_EXCLUSIVE flags are removed, so repeated calls replace rather than
            // stack spans, while spans with other bounds or flags stay.
            if (spannable.getSpanStart(existing) == start && spannable.getSpanEnd(existing) == end && spannable.getSpanFlags(existing) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
                spannable.removeSpan(existing);
            }
        }
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static int spToPx(Context context, float spValue) {
        return (int) ((context.getResources().getDisplayMetrics().scaledDensity * spValue) + 0.5f);
    }

    public static final boolean charMatches(char c, char other, boolean ignoreCase) {
        if (c == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // After an exact match fails, the uppercase forms are compared, then the lowercase of
        // those forms, so letters whose uppercase forms differ but whose lowercase forms agree
        // still match.
        char upper = Character.toUpperCase(c);
        char otherUpper = Character.toUpperCase(other);
        return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper);
    }

    // like dipToPx, but a positive size never rounds down to 0
    public static int dipToNonZeroPx(Context context, float dipValue) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, displayMetrics);
        int rounded = (int) (px + 0.5d);
        // Example: 0.2 px rounds to 0 and is raised to 1; zero or negative sizes keep the rounded
        // value, so -0.2 px gives 0.
        return (rounded != 0 || !(px > 0.0f)) ? rounded : 1;
    }

    public static final Map firstEntryAsMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // An empty map makes next() throw NoSuchElementException; otherwise the entry that comes
        // first in the map's iteration order is copied into an immutable single-entry map.
        Map.Entry next = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(next.getKey(), next.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    public static final void addSuppressedException(Throwable th, Throwable exception) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable would suppress
        // itself, so that case is skipped.
        if (th != exception) {
            th.addSuppressed(exception);
        }
    }

    public static DataSpec createRtpDataSpec(int port) {
        return new DataSpec(Uri.parse(Util.formatInvariant("%s:%d", "rtp://0.0.0.0", Integer.valueOf(port))), 0L, C.LENGTH_UNSET);
    }

    public static final boolean isBlankChar(char c) {
        // isSpaceChar adds Unicode space separators such as the no-break space, which isWhitespace
        // excludes.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Accepts digits and both letter cases, so 'b' and 'B' both yield 11; any other character
     * throws IllegalArgumentException.
     */
    public static final int hexDigitValue(char c) {
        if ('0' <= c && '9' >= c) {
            return c - '0';
        }
        if ('a' <= c && 'f' >= c) {
            return (c - 'a') + 10;
        }
        if ('A' <= c && 'F' >= c) {
            return (c - 'A') + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    public static final int expandCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            // Divides by a 0.75 load factor and adds one, so 12 becomes 17; negative sizes pass
            // through, 0 to 2 just gain one, and sizes of 2^30 or more saturate at
            // Integer.MAX_VALUE.
            return (int) ((((float) expectedSize) / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    // returns C.TIME_UNSET when no timestamp can be read
    public static long readTimestamp(ByteReader reader, int position, int val) {
        reader.seek(position);
        // At least five bytes must remain: the four-byte header plus the byte after it.
        if ((reader.limit) - (reader.position) < 5) {
            return C.TIME_UNSET;
        }
        int header = reader.readInt();
        // Header bit 23 must be clear, bits 8 to 20 must equal val and bit 5 must be set, or no
        // timestamp is read.
        if ((8388608 & header) != 0) {
            return C.TIME_UNSET;
        }
        if (((header & 2096896) >> 8) != val) {
            return C.TIME_UNSET;
        }
        if ((header & 32) == 0) {
            return C.TIME_UNSET;
        }
        // The next byte must be at least 7, seven bytes must then remain and the following byte
        // must have bit 4 set; short-circuiting means that byte is consumed only when the first
        // two checks pass.
        if (reader.readByte() < 7 || (reader.limit) - (reader.position) < 7 || (reader.readByte() & 16) != 16) {
            return C.TIME_UNSET;
        }
        byte[] bytes = new byte[6];
        reader.readFully(bytes, 0, 6);
        // Masking with 255 stops sign extension; the value takes all 32 bits of the first four
        // bytes plus the top bit of the fifth, so bytes 00 00 00 01 80 give (1 << 1) | 1 = 3, and
        // the sixth byte is ignored.
        return (((long) (bytes[0] & 255)) << 25) | (((long) (bytes[1] & 255)) << 17) | (((long) (bytes[2] & 255)) << 9) | (((long) (bytes[3] & 255)) << 1) | ((long) ((bytes[4] & 255) >> 7));
    }

    @Override
    public Object get() {
        return new ArrayList<>();
    }
}

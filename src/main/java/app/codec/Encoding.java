/*
 * Encodes byte arrays as lowercase hexadecimal or as unpadded Base32 text over the A–Z, 2–7
 * alphabet, and holds two named TaskState constants. The encoders work only on their arguments and
 * keep no state between calls; as a Provider, get returns a new empty ArrayDeque each time.
 */
package app.codec;

import java.io.ByteArrayOutputStream;

import concurrent.TaskState;

public final class Encoding implements Provider {
    public static final TaskState REMOVED_TASK = new TaskState("REMOVED_TASK");
    public static final TaskState CLOSED_EMPTY = new TaskState("CLOSED_EMPTY");
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String toHex(byte[] bytes) {
        // Each byte becomes two characters, high nibble first, so {0x0f, 0xa0} gives "0fa0".
        char[] chars = new char[(bytes.length << 1)];
        int i = 0;
        for (byte b : bytes) {
            int next = i + 1;
            // The & 15 mask drops the sign bits that >>> keeps when a negative byte is widened to
            // int.
            chars[i] = HEX_DIGITS[(b >>> 4) & 15];
            i = next + 1;
            chars[next] = HEX_DIGITS[(b & 15)];
        }
        return new String(chars);
    }

    // Base32 without '=' padding characters
    public String toBase32(byte[] data) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Rounds up to whole groups of five bytes (40 bits), each written as up to eight 5-bit
        // symbols; six bytes make two groups.
        int length = (data.length + 4) / 5;
        for (int group = 0; group < length; group++) {
            short[] chunk = new short[5];
            int[] symbols = new int[8];
            int validBytes = 5;
            for (int offset = 0; offset < 5; offset++) {
                int index = (group * 5) + offset;
                if (index < data.length) {
                    chunk[offset] = (short) (data[index] & 255);
                } else {
                    chunk[offset] = 0;
                    // Bytes past the end are zero-filled and not counted, so a final short group
                    // knows how many real bytes it holds.
                    validBytes--;
                }
            }
            int padding;
            // The symbol count is 8 minus padding: one real byte keeps 2 symbols, two keep 4,
            // three keep 5, four keep 7 and five keep all 8.
            switch (validBytes) {
                case 1:
                    padding = 6;
                    break;
                case 2:
                    padding = 4;
                    break;
                case 3:
                    padding = 3;
                    break;
                case 4:
                    padding = 1;
                    break;
                case 5:
                    padding = 0;
                    break;
                default:
                    padding = -1;
                    break;
            }
            // Splits the group's 40 bits into eight 5-bit values, most significant first; a lone
            // 0xFF gives 31 and 28, written as "74".
            symbols[0] = (byte) (chunk[0] >> 3 & 31);
            symbols[1] = (byte) ((chunk[0] & 7) << 2 | ((chunk[1] >> 6) & 3));
            symbols[2] = (byte) (chunk[1] >> 1 & 31);
            symbols[3] = (byte) ((chunk[1] & 1) << 4 | ((chunk[2] >> 4) & 15));
            int low = (chunk[2] & 15) << 1;
            symbols[4] = (byte) (((chunk[3] >> 7) & 1) | low);
            symbols[5] = (byte) (chunk[3] >> 2 & 31);
            int high = (chunk[3] & 3) << 3;
            symbols[6] = (byte) (((chunk[4] >> 5) & 7) | high);
            symbols[7] = (byte) (chunk[4] & 31);
            for (int i = 0; i < 8 - padding; i++) {
                byteArrayOutputStream.write("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567=".charAt(symbols[i]));
            }
        }
        // Every alphabet character is ASCII, so each write stores one byte and the bytes turn back
        // into the same text.
        return new String(byteArrayOutputStream.toByteArray());
    }

    @Override
    public Object get() {
        return new java.util.ArrayDeque<>();
    }
}

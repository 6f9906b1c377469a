/*
 * Sequential big-endian reader over a byte array in which each read advances position. Only seek
 * checks a position against limit; the read methods rely on the array's own bounds.
 */
package util;

/** Reads big-endian values from a byte array between position and limit. */
public final class ByteReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteReader(byte[] data) {
        this(data, data.length);
    }

    /**
     * limit may be set below data.length to ignore trailing bytes, and position starts at 0.
     */
    public ByteReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void seek(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " out of [0, " + limit + "]");
        }
        this.position = position;
    }

    public int readByte() {
        return data[position++] & 0xFF;
    }

    /**
     * The four bytes are read high first. For example, 00 00 01 02 gives 258, and a first byte of
     * 0x80 or more gives a negative int because the shift fills the sign bit.
     */
    public int readInt() {
        return (data[position++] & 0xFF) << 24
                | (data[position++] & 0xFF) << 16
                | (data[position++] & 0xFF) << 8
                | (data[position++] & 0xFF);
    }

    /**
     * System.arraycopy throws IndexOutOfBoundsException when data or buffer is too short, and it
     * does so before position is advanced.
     */
    public void readFully(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}

/*
 * Packs and unpacks unsigned little-endian integers of up to eight bytes at a given offset in a
 * byte array, lowest byte first.
 */
package org.apache.commons.compress.utils;

public final class LittleEndianBytes {

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private LittleEndianBytes() {
    }

    public static long read(final int offset, final int length, final byte[] bytes) {
        if (length > 8) {
            throw new IllegalArgumentException("Can't read more than eight bytes into a long value");
        }
        long l = 0;
        for (int i = 0; i < length; i++) {
            // Masking with 0xff stops sign extension; bytes {0x34, 0x12} with length 2 give
            // 0x1234.
            l |= ((long) (bytes[offset + i] & 0xff)) << (8 * i);
        }
        return l;
    }

    public static void write(long value, byte[] bytes, int offset, int length) {
        for (int i = 0; i < length; i++) {
            bytes[offset + i] = (byte) (value & 0xff);
            value >>= 8;
        }
    }

}

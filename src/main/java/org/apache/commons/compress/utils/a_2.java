/*
 * Reads bit fields of up to 63 bits from a byte stream in either byte order. Bytes are pulled into
 * the cache c, and d counts how many of its bits are still unread. b() refills the cache and then
 * takes bits, while d() takes bits that are already cached. Little-endian order takes bits from
 * the low end of c, big-endian from the high end of the unread bits.
 */
package org.apache.commons.compress.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class a_2 implements Closeable {

    // e[n] masks the lowest n bits
    public static final long[] e = new long[64];

    static {
        for (int i = 1; i <= 63; i++) {
            e[i] = (e[i - 1] << 1) + 1;
        }
    }

    public final f_2 a;
    public final ByteOrder b;
    public long c;
    public int d;

    public a_2(final InputStream in, final ByteOrder byteOrder) {
        this.a = new f_2(in);
        this.b = byteOrder;
    }

    /**
     * Returns -1, or the negative read result, when input ends. The loop stops once 57 or more
     * bits are cached, so each appended byte still fits in 64 bits. If count is still larger, part
     * of one extra byte finishes the value and its remainder stays cached: with d 58 and count 61,
     * three bits of the byte are used and d becomes 5.
     */
    public final long b(final int count) throws IOException {
        if (count < 0 || count > 63) {
            throw new IOException("count must not be negative or greater than 63");
        }
        while (d < count && d < 57) {
            final long nextByte = a.read();
            if (nextByte < 0) {
                return -1L;
            } else if (b == ByteOrder.LITTLE_ENDIAN) {
                c |= nextByte << d;
            } else {
                c <<= 8;
                c |= nextByte;
            }
            d += 8;
        }
        if (d < count) {
            long bitsOut;
            if (b == ByteOrder.LITTLE_ENDIAN) {
                final long nextByte = a.read();
                if (nextByte < 0) {
                    return nextByte;
                } else {
                    long constructedBits = (nextByte & e[count - d]) << d;
                    bitsOut = c | constructedBits;
                    constructedBits = nextByte >>> (count - d);
                    c = constructedBits & e[(int) (8 - (count - d))];
                }
            } else {
                final long nextByte = a.read();
                if (nextByte < 0) {
                    return nextByte;
                } else {
                    c <<= count - d;
                    long constructedBits = nextByte >>> (8 - (count - d));
                    constructedBits &= e[count - d];
                    bitsOut = c | constructedBits;
                    c = nextByte & e[(int) (8 - (count - d))];
                }
            }
            bitsOut &= e[count];
            d = 8 - (count - d);
            return bitsOut;
        } else {
            return d(count);
        }
    }

    /**
     * Requires d to be at least count. Example, taking 3 bits after caching 0x2C: little-endian
     * returns 4 (low bits 100), big-endian returns 1 (top bits 001).
     */
    public final long d(final int count) {
        long bitsOut;
        if (b == ByteOrder.LITTLE_ENDIAN) {
            bitsOut = c & e[count];
            c >>>= count;
        } else {
            bitsOut = c >> (d - count) & e[count];
        }
        d -= count;
        return bitsOut;
    }

    @Override
    public final void close() throws IOException {
        this.a.close();
    }

}

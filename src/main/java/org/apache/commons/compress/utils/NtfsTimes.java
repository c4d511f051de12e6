/*
 * Converts a count of 100-nanosecond ticks from the NTFS epoch into a FileTime, splitting it into
 * seconds and nanoseconds after a shift to the Unix epoch.
 */
package org.apache.commons.compress.utils;

import java.nio.file.attribute.FileTime;
import java.time.Instant;
import java.util.concurrent.TimeUnit;

public final class NtfsTimes {

    public static final int b = 0;

    public static final long HUNDRED_NANOS_PER_SECOND;

    static {
        TimeUnit.MILLISECONDS.toNanos(1L);
        HUNDRED_NANOS_PER_SECOND = TimeUnit.SECONDS.toNanos(1) / 100;
    }

    private NtfsTimes() {
    }

    public static FileTime toFileTime(long time) {
        // addExact throws ArithmeticException on overflow instead of wrapping.
        time = Math.addExact(time, -116_444_736_000_000_000L);
        // floorDiv and floorMod keep negative results right: -1 tick gives second -1 plus
        // 999,999,900 nanoseconds.
        return FileTime
                .from(Instant.ofEpochSecond(Math.floorDiv(time, HUNDRED_NANOS_PER_SECOND),
                        Math.floorMod(time, HUNDRED_NANOS_PER_SECOND) * 100));
    }

}

package com.calvizo.calvizoCommonsKit.utils

object ExpiryUtils {

    /**
     * Checks whether more than [durationInDays] days have passed since [orderTimestamp].
     *
     * @param durationInDays The number of days after which the timestamp is considered expired.
     * @param orderTimestamp The base timestamp in milliseconds to compare against.
     * @return false when the duration is not positive, otherwise whether the elapsed time exceeds it.
     */
    @JvmStatic
    fun isExpired(durationInDays: Int, orderTimestamp: Long): Boolean {
        // Multiplying as Long avoids Int overflow; for example, 30 days gives 2,592,000,000 ms.
        val durationInMillis = durationInDays.toLong() * 24 * 60 * 60 * 1000
        val elapsed = System.currentTimeMillis() - orderTimestamp
        // The range is true only when the duration is at least 1 ms and strictly less than the
        // elapsed time, so zero or negative days never expire.
        return durationInMillis in 1L until elapsed
    }
}

package com.zomato.android.zcommons.aerobar

import java.io.Serializable

data class AeroBarCoolDownData(
    val aeroBarId: String,
    var impressionTimeStamp: Long,
    var tapTimeStamp: Long,
    var impressionCount: Int = 0,
    var tapCount: Int = 0,
    var sessionId: String
) : Serializable {

    // Two entries are the same when they belong to the same aero bar
    override fun equals(other: Any?): Boolean {
        // A null or a different type gives a null id, which never equals the non-null aeroBarId,
        // so the result is false.
        val data = other as? AeroBarCoolDownData
        return aeroBarId == data?.aeroBarId
    }

    /**
     * Hashes on aeroBarId alone, matching equals, so sets and maps hold one entry per aero bar.
     */
    override fun hashCode(): Int = aeroBarId.hashCode()
}

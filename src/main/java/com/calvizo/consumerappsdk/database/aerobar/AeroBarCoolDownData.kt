package com.calvizo.consumerappsdk.database.aerobar

import java.io.Serializable

data class AeroBarCoolDownData(
    val aeroBarId: String,
    var impressionTimeStamp: Long,
    var tapTimeStamp: Long,
    var impressionCount: Int = 0,
    var tapCount: Int = 0,
    var sessionId: String
) : Serializable {

    // Two entries are the same when they refer to the same aero bar
    override fun equals(other: Any?): Boolean {
        // A non-AeroBarCoolDownData argument gives null here, which never equals the non-null id,
        // so the result is false.
        return aeroBarId == (other as? AeroBarCoolDownData)?.aeroBarId
    }

    /**
     * Hash only the id so it stays consistent with equals; two entries with different counts still
     * land in one set slot.
     */
    override fun hashCode(): Int = aeroBarId.hashCode()
}

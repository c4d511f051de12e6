/*
 * Holds hard, soft and resume cache durations read from JSON and turns them into absolute expiry
 * timestamps in milliseconds. The two timestamp fields carry no JSON annotations and stay null
 * until updateExpiryTime is called.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.cache.ttl

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CwTtl(
    @SerializedName(HARD)
    @Expose
    val hard: Long? = null,

    @SerializedName(SOFT)
    @Expose
    val soft: Long? = null,

    @SerializedName(RESUME)
    @Expose
    val resume: Long? = null
) : Serializable {

    /*
    Runtime attributes, not exposed to JSON
     */
    var hardExpiryTimeStampInMs: Long? = null

    var softExpiryTimeStampInMs: Long? = null

    /**
     * Each missing duration falls back to 0 when resume is set, which makes that expiry the
     * current time, or else to NON_EXPIRY_TTL. For example, hard=null with resume=5 gives
     * hardExpiry = now, and with no resume it gives now + 3600000.
     */
    fun updateExpiryTime() {
        val durationForHardTtl = hard
            ?: if (resume != null) 0 else NON_EXPIRY_TTL
        hardExpiryTimeStampInMs = System.currentTimeMillis() + durationForHardTtl

        val durationForSoftTtl = soft
            ?: if (resume != null) 0 else NON_EXPIRY_TTL
        softExpiryTimeStampInMs = System.currentTimeMillis() + durationForSoftTtl
    }

    companion object {
        const val HARD = "hard"
        const val SOFT = "soft"
        const val RESUME = "resume"
        const val NON_EXPIRY_TTL = 3600000L // 1 hr
    }
}

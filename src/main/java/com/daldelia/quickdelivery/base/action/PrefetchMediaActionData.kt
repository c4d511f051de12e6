/*
 * Gson-serializable payload listing the media to prefetch, read from the "media" JSON field.
 */
package com.daldelia.quickdelivery.base.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.config.response.SecondaryConfigResponse
import java.io.Serializable

data class PrefetchMediaActionData(
    @Expose
    @SerializedName("media")
    val prefetchMediaData: List<SecondaryConfigResponse.PrefetchMediaData>? = null
) : Serializable {
    /**
     * A computed getter with no backing field, so Gson neither reads nor writes it.
     */
    val type: String
        get() = "prefetch_media"
}

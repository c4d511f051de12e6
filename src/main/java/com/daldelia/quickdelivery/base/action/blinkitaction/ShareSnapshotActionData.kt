/*
 * Carries nullable id, text and platform strings, mapped from JSON by Gson and usable with Java
 * serialization.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShareSnapshotActionData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("platform") val platform: String? = null
) : Serializable {

    /**
     * Computed getter with no backing field, so neither Gson nor Java serialization writes this
     * value.
     */
    val type: String get() = "share_snapshot"
}

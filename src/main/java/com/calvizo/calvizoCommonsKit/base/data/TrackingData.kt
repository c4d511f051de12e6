/*
 * Holds two optional strings mapped by Gson from ping_id and table; only pingId can be reassigned
 * after construction.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TrackingData(
    @SerializedName("ping_id")
    @Expose
    var pingId: String? = null,

    @SerializedName("table")
    @Expose
    val table: String? = null
): Serializable

/*
 * Pairs an optional tooltip type string with optional tooltip content, read from the "type" and
 * "data" JSON keys.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import java.io.Serializable

data class LocationTooltipData(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("data")
    val data: ZTooltipDataContainer? = null
) : Serializable

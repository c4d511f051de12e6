/*
 * Pairs a tooltip id with its content and its ToolTipConfigData settings, read from the "id",
 * "data" and "config" JSON keys.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToolTipData(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("data")
    @Expose
    val data: TooltipDataType2? = null,
    @SerializedName("config")
    @Expose
    val config: ToolTipConfigData? = null,
) : Serializable

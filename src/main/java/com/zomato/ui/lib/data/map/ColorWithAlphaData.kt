/*
 * Describes a color by type and tint, with a separate dark-mode type and tint, plus an alpha
 * value, each read from its JSON name.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike the other fields, alpha starts at 0.0 instead of null when it is left out.
 */
data class ColorWithAlphaData(
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("tint") var tint: String? = null,
    @Expose @SerializedName("alpha") var alpha: Double? = 0.0,
    @Expose @SerializedName("dark_type") var darkType: String? = null,
    @Expose @SerializedName("dark_tint") var darkTint: String? = null,
) : Serializable

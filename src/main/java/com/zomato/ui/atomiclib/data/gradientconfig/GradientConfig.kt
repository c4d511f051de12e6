/*
 * Pairs a gradient type name with its shape data; Gson builds it only through
 * GradientConfigDeserializer, which picks the data class from the type.
 */
package com.zomato.ui.atomiclib.data.gradientconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(GradientConfigDeserializer::class)
data class GradientConfig(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("data") val data: GradientConfigData? = null
) {
    companion object
}

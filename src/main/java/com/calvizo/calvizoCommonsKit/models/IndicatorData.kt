/*
 * Gson model of an indicator's look, read from JSON by the keys below; every property defaults to
 * null, so absent keys stay null.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import java.io.Serializable

/**
 * cornerRadii and cornerRadiusData arrive under separate keys, and this class does not choose
 * between them when both are present.
 */
data class IndicatorData(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("corner_radii")
    @Expose
    var cornerRadii: Float? = null,
    @SerializedName("corner_radius_data")
    @Expose
    var cornerRadiusData: CornerRadiusData? = null,
    @SerializedName("selection_config")
    @Expose
    val selectionConfig: SelectionConfig? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
) : Serializable {
    /**
     * Kept Serializable so that serializing an IndicatorData holding a SelectionConfig does not
     * throw NotSerializableException.
     */
    data class SelectionConfig(
        @SerializedName("bg_color_hex")
        @Expose
        val bgColorHex: String? = null,
    ) : Serializable
}

/*
 * Circle drawn around a marker: a radius with fill and stroke colors, all nullable and
 * Serializable so it can sit inside MarkerData.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MarkerCircleData(
    @Expose
    @SerializedName("radius")
    val radius: Int?,

    @Expose
    @SerializedName("fill_color")
    val fillColor: ColorWithAlphaData?,

    @Expose
    @SerializedName("stroke_color")
    val strokeColor: ColorWithAlphaData?
): Serializable

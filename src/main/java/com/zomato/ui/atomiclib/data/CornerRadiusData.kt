package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import java.io.Serializable

/**
 * Each corner flag is nullable and unset by default, while "all" defaults to false. Gson may
 * bypass Kotlin defaults, so an absent key can still read as null.
 */
data class CornerRadiusData(
    @Expose @SerializedName("top_left") val isTopLeft: Boolean? = null,
    @Expose @SerializedName("top_right") val isTopRight: Boolean? = null,
    @Expose @SerializedName("bottom_right") val isBottomRight: Boolean? = null,
    @Expose @SerializedName("bottom_left") val isBottomLeft: Boolean? = null,
    @Expose @SerializedName("all") val isRounded: Boolean? = false,
    @Expose @SerializedName("corner_radius") override var cornerRadius: Int? = null,
    @Expose @SerializedName("rounded_corner_percentage") val roundedCornerPercentage: Boolean? = null
) : ActionDataHolder, Serializable {

    /**
     * Set by callers that want a pill shape: every corner as round as the view allows, whatever
     * [cornerRadius] says. Not read from the server.
     */
    var isExtremelyRounded: Boolean? = null

    companion object {

        /**
         * Corners given by the names some callers use: each corner's flag ([topLeft], [topRight],
         * [bottomRight], [bottomLeft]), all corners at once ([allCorners], or [isRounded]) and the
         * [radius] (the cornerRadius). [isAbsolute] rounds every corner by [allAbsoluteRadius] (dp),
         * the caller's own radius when that is null; [isExtremelyRounded] asks for a pill shape.
         */
        operator fun invoke(
            topLeft: Boolean? = null,
            topRight: Boolean? = null,
            bottomRight: Boolean? = null,
            bottomLeft: Boolean? = null,
            allCorners: Boolean? = null,
            isRounded: Boolean? = null,
            radius: Int? = null,
            isAbsolute: Boolean? = null,
            allAbsoluteRadius: Int? = null,
            isExtremelyRounded: Boolean? = null
        ): CornerRadiusData = CornerRadiusData(
            isTopLeft = topLeft,
            isTopRight = topRight,
            isBottomRight = bottomRight,
            isBottomLeft = bottomLeft,
            isRounded = allCorners ?: isRounded ?: (isAbsolute == true || isExtremelyRounded == true),
            cornerRadius = if (isAbsolute == true) allAbsoluteRadius ?: radius else radius ?: allAbsoluteRadius
        ).also { it.isExtremelyRounded = isExtremelyRounded }
    }
}

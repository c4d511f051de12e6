/*
 * Turns a server-sent fraction of the screen into a pixel size along one axis, using either the
 * device width or the device height.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.base

import com.calvizo.devicedetails.DeviceDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.math.roundToInt

data class SizeConfig(
    @SerializedName("screen_factor")
    @Expose
    val screenFactor: Float? = null
) : Serializable {

    fun getResolvedSize(type: String): Int? {
        // Any type other than "width" falls back to the height. With a factor of 0.5 and a
        // 1080-pixel width this returns 540. A factor outside the range gives null, not a fallback
        // size.
        val screenSize = if (type == "width") DeviceDetails.getScreenWidth(DeviceDetails) else DeviceDetails.getScreenHeight(DeviceDetails)

        // Only factors in (0, 1] are applied to the screen size
        return screenFactor
            ?.takeIf { it > 0f && it <= 1f }
            ?.let { (screenSize * it).roundToInt() }
    }
}

/*
 * Gson-mapped tilt, blur and transparency settings for adjacent cards, plus a flow tag.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdjacentCardConfig(
    @SerializedName("tilt_angle")
    @Expose
    val tiltAngle: Float? = null,
    @SerializedName("blur_radius")
    @Expose
    val blurRadius: Float? = null,
    @SerializedName("transparency")
    @Expose
    val transparency: Float? = null,
    @SerializedName("flow")
    @Expose
    val flow: String? = null
) : Serializable {
    /**
     * True only when flow is exactly "LIVE_TAB", the enum's name; null or different casing gives
     * false.
     */
    fun isLiveTabFlow(): Boolean {
        return flow == AdjacentCardConfigFlows.LIVE_TAB.toString()
    }
}

/*
 * A lighter colour holder with ColorData's type, tint, alpha and dark keys, filled by default Gson
 * reflection. It has no bucket, hex or themes, and alpha defaults to 0.0, not 1.0.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ColorWithAlphaData(
    @SerializedName(ColorData.TYPE)
    @Expose
    var type: String? = null,

    @SerializedName(ColorData.TINT)
    @Expose
    var tint: String? = null,

    @SerializedName(ColorData.ALPHA)
    @Expose
    var alpha: Double? = 0.0,

    @SerializedName(ColorData.DARK_TYPE)
    @Expose
    var darkType: String? = null,

    @SerializedName(ColorData.DARK_TINT)
    @Expose
    var darkTint: String? = null,
): Serializable

/*
 * Enumerates image scale modes that Gson reads from JSON strings through @SerializedName.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ScaleType(value: String) {
    /**
     * The JSON string center_fit maps to CENTER_INSIDE, so this constant's name differs from its
     * wire value.
     */
    @Expose
    @SerializedName("center_fit")
    CENTER_INSIDE("center_fit"),

    @Expose
    @SerializedName("fit_center")
    FIT_CENTER("fit_center"),

    @Expose
    @SerializedName("fit_xy")
    FIT_XY("fit_xy"),

    @Expose
    @SerializedName("center_crop")
    CENTER_CROP("center_crop"),

    @Expose
    @SerializedName("center")
    CENTER("center")
}

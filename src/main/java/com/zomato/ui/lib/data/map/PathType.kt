/*
 * Lists the route line styles a map can draw, matched by Gson on each @SerializedName value.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class PathType(type: String) {
    @Expose
    @SerializedName("solid_animation")
    SOLID_ANIMATION("solid_animation"),

    @Expose
    @SerializedName("solid")
    SOLID("solid"),

    @Expose
    @SerializedName("aerial")
    AERIAL("aerial"),

    /**
     * Gson turns a JSON string matching none of these names into null rather than a constant.
     */
    @Expose
    @SerializedName("aerial_generic")
    AERIAL_GENERIC("aerial_generic")
}

/*
 * Defines corner styles that Gson reads from the JSON strings rectangle, rounded and none; the
 * constructor string is only a parameter, not a stored property.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class CornerType(value: String) {

    @SerializedName("rectangle")
    @Expose
    RECTANGLE("rectangle"),

    @SerializedName("rounded")
    @Expose
    ROUNDED("rounded"),

    @SerializedName("none")
    @Expose
    NONE("none");
}

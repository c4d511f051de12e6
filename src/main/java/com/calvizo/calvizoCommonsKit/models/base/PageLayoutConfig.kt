/*
 * Serializable layout settings for a page, read from JSON with Gson. They give a background color,
 * padding and status bar styling, and every field except the color data is optional.
 */
package com.calvizo.calvizoCommonsKit.models.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The "bgColor" key fills bgColorData and the separate "bg_color" key fills bgColor, so these are
 * two distinct inputs.
 */
data class PageLayoutConfig(@SerializedName("bgColor") @Expose val bgColorData: ColorData,
                            @SerializedName("padding") @Expose val padding: String? = null,
                            @SerializedName("bg_color") @Expose val bgColor: String? = null,
                            @SerializedName("status_bar") @Expose val statusBar: StatusBar? = null) : Serializable {
    /**
     * Read from the nested "status_bar" object; a field left out of the JSON stays null.
     */
    data class StatusBar(@SerializedName("bg_color") @Expose val bgColor: String? = null,
                         @SerializedName("theme") @Expose val theme: String? = null,
                         @SerializedName("show_elevation") @Expose val showElevation: Boolean? = null) : Serializable
}

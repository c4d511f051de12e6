/*
 * Holds a filter item's background colors and borders for its default and selected states, which
 * Gson reads from the snake_case keys. Every field is nullable, so a missing key leaves it null.
 */
package com.zomato.ui.atomiclib.data.filters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

data class FilterItemColorConfig(
    @SerializedName("default_bg_color")
    @Expose
    val defaultBgColor: ColorData? = null,
    @SerializedName("selected_bg_color")
    @Expose
    val selectedBgColor: ColorData? = null,
    @SerializedName("selected_border")
    @Expose
    val selectedBorder: Border? = null,
    @SerializedName("default_border")
    @Expose
    val defaultBorder: Border? = null
) : Serializable {
    /**
     * Prints all four fields, with each nested value shown through its own toString.
     */
    override fun toString(): String {
        return "FilterItemColorConfig(defaultBgColor=$defaultBgColor, selectedBgColor=$selectedBgColor, selectedBorder=$selectedBorder, defaultBorder=$defaultBorder)"
    }
}

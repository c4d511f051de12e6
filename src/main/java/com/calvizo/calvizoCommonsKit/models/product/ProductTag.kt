/*
 * A product tag parsed by Gson; type selects a BadgeType, while the colors and icon stay raw
 * strings.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.calvizo.calvizoCommonsKit.models.BadgeType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductTag(
    @Expose @SerializedName(value = "type")
    val type: BadgeType? = null,

    @Expose @SerializedName(value = "text")
    var text: String? = null,

    @Expose @SerializedName(value = "text_color")
    val textColor: String? = null,

    @Expose @SerializedName(value = "bg_color")
    val backgroundColor: String? = null,

    @Expose @SerializedName(value = "icon")
    val icon: String? = null
): Serializable {
    override fun toString(): String {
        return "ProductTag(type=$type, text=$text, textColor=$textColor, backgroundColor=$backgroundColor, icon=$icon)"
    }
}

/*
 * Gson-mapped layout settings for a page: a background colour as ColorData or as a hex string,
 * margin and padding as raw strings, and a background image. Every field defaults to null, so an
 * absent key stays null.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.layoutconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class CwPageLayoutConfig(
    @SerializedName(BG_COLOR)
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName(BG_COLOR_HEX)
    @Expose
    var bgColorHex: String? = null,
    @SerializedName(MARGIN)
    @Expose
    val margin: String? = null,
    @SerializedName(PADDING)
    @Expose
    val padding: String? = null,
    @SerializedName(BG_IMAGE)
    @Expose
    val bgImage: ImageData? = null
) : Serializable {
    companion object {
        const val BG_COLOR = "bg_color"
        const val BG_COLOR_HEX = "bg_color_hex"
        const val MARGIN = "margin"
        const val PADDING = "padding"
        const val BG_IMAGE = "bg_image"
    }
}

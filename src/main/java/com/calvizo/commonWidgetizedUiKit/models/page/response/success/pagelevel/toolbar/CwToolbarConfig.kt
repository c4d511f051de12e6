/*
 * Gson-mapped description of a page toolbar: title and subtitle text, icons, an optional right
 * button and right Lottie image, elevation, background colour, scroll behaviour and style. Every
 * field is nullable with a null default, so JSON missing any key still parses with that field
 * null. Icons come in two parallel sets under separate keys, a legacy CwIconData set and an
 * IconDataV2 set, and nothing here picks between them.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar

import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.icon.CwIconData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.scroll.CwScrollData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.style.CwToolbarStyle
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * bgColorHex is the only var, so it can be reassigned after parsing, while every other field keeps
 * the value Gson gave it.
 */
data class CwToolbarConfig(
    @Expose @SerializedName(TITLE) val title: TextData? = null,
    @Expose @SerializedName(SUBTITLE) val subtitle: TextData? = null,
    @Expose @SerializedName(LEFT_ICON) val deprecatedLeftIcon: CwIconData? = null,
    @Expose @SerializedName(RIGHT_ICON) val deprecatedRightIcons: List<CwIconData>? = null,
    @Expose @SerializedName(LEFT_ICON_V2) val leftIcon: IconDataV2? = null,
    @Expose @SerializedName(RIGHT_ICON_V2) val rightIcons: List<IconDataV2>? = null,
    @Expose @SerializedName(ELEVATION) val elevation: Int? = null,
    @Expose @SerializedName(BG_COLOR) val bgColor: ColorData? = null,
    @Expose @SerializedName(BG_COLOR_HEX) var bgColorHex: String? = null,
    @Expose @SerializedName(SCROLL_DATA) val scrollData: CwScrollData? = null,
    @Expose @SerializedName(STYLE) val style: CwToolbarStyle? = null,
    @Expose @SerializedName(RIGHT_BUTTON) val rightButton: ButtonData? = null,
    @Expose @SerializedName(RIGHT_LOTTIE) val rightLottie: ImageData? = null
) : Serializable {
    companion object {
        const val TITLE = "title"
        const val SUBTITLE = "subtitle"
        const val LEFT_ICON = "left_icon"
        const val LEFT_ICON_V2 = "left_icon_v2"
        /**
         * This key is singular though it fills a list, whereas the V2 list key below is plural;
         * JSON must match these exact spellings.
         */
        const val RIGHT_ICON = "right_icon"
        const val RIGHT_BUTTON = "right_button"
        const val RIGHT_LOTTIE = "right_lottie"
        const val RIGHT_ICON_V2 = "right_icons_v2"
        const val ELEVATION = "elevation"
        const val BG_COLOR = "bg_color"
        const val BG_COLOR_HEX = "bg_color_hex"
        const val SCROLL_DATA = "scroll_data"
        const val STYLE = "style"
    }
}

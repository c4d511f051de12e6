/*
 * Holds a map snippet's content as parsed from JSON: map data, texts, a button, header, strip and
 * footer containers, colours, a border and a background image. Gson fills each constructor field
 * by its serialized name, and each field stays null when its key is absent. Two StateConfig values
 * each pair a list of actions with a ColorState of background, title, subtitle and button colours.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet

import com.calvizo.calvizoCommonsKit.base.data.MapData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.BottomMessageContainer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class CrystalMapSnippetData(
    @SerializedName("map_data") @Expose val mapData: MapData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("expanded_subtitle") @Expose val expandedSubtitle: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("header") @Expose val header: BottomMessageContainer? = null,
    @SerializedName("header_strip") @Expose val headerStrip: BottomMessageContainer? = null,
    @SerializedName("footer") @Expose val footer: BottomMessageContainer? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
    @SerializedName("bottom_bg_color") @Expose val bottomBgColorData: ColorData? = null,
    @SerializedName("border") @Expose val snippetBorder: Border? = null,
    @SerializedName("initial_state_config") @Expose val initialStateConfig: StateConfig? = null,
    @SerializedName("final_state_config") @Expose val finalStateConfig: StateConfig? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null
) : BaseSnippetData(), UniversalRvData, BgColorHolder {

    override var bgColor: ColorData? =
        ColorData("white", "900", null, null, null, 0.0)

    /**
     * This is null until something assigns it after construction. Like bgColor, it is outside the
     * constructor, so copy does not carry it over and equality ignores it.
     */
    var showFooter: Boolean? = null

    data class StateConfig(
        @SerializedName("actions") @Expose val actions: List<ActionItemData>? = null,
        @SerializedName("color_state") @Expose val colorState: ColorState? = null,
    ) {
        @JvmName("getActionsFun")
        fun getActions(): List<ActionItemData>? = actions

        @JvmName("getColorStateFun")
        fun getColorState(): ColorState? = colorState
    }

    data class ColorState(
        @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null,
        @SerializedName("title_color") @Expose val titleTextColor: ColorData? = null,
        @SerializedName("subtitle_color") @Expose val subtitleTextColor: ColorData? = null,
        @SerializedName("button_color") @Expose val buttonTextColor: ColorData? = null,
    ) {
        fun getBgColor(): ColorData? = bgColor

        @JvmName("getTitleTextColorFun")
        fun getTitleTextColor(): ColorData? = titleTextColor

        @JvmName("getSubtitleTextColorFun")
        fun getSubtitleTextColor(): ColorData? = subtitleTextColor

        @JvmName("getButtonTextColorFun")
        fun getButtonTextColor(): ColorData? = buttonTextColor
    }

}

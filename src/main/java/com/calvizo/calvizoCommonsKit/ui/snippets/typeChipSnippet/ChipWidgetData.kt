/*
 * Defines the Gson-mapped data for one chip: a title button with text, an optional subtitle and
 * selected-state title, prefix and suffix images or icons, colours, a bottom sheet and a click
 * action. Mutable fields such as isApplied, colorConfig, originalSuggestedPosition, backgroundData
 * and chipLayoutData can be changed after parsing. Through ChipInterface, the chip's ID is the
 * text of its title button.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * For the four image and icon fields, Gson accepts either name: the "left_"/"right_" keys map to
 * the same fields as the "prefix_"/"suffix_" keys. If a payload sends both names, the one read
 * last wins.
 */
data class ChipWidgetData(
    @Expose @SerializedName("title") val titleData : ButtonData?,
    @Expose @SerializedName("title_text_data") val titleTextData : TextData?,
    @Expose @SerializedName("selected_title") val selectedTextData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData : TextData? = null,
    @Expose @SerializedName(value = "prefix_image", alternate = ["left_image"]) val prefixImage : ImageData? = null,
    @Expose @SerializedName(value = "suffix_image", alternate = ["right_image"]) val suffixImage: ImageData? = null,
    @Expose @SerializedName(value = "prefix_icon", alternate = ["left_icon"]) val prefixIcon : IconData? = null,
    @Expose @SerializedName(value = "suffix_icon", alternate = ["right_icon"]) val suffixIcon : IconData? = null,
    @Expose @SerializedName("alignment") val alignment: String? = null,
    @Expose @SerializedName("is_applied") var isApplied : Boolean = false,
    @Expose @SerializedName("is_hidden") val isHidden: Boolean = false,
    @Expose @SerializedName("elevation") val elevation: Int? = null,
    @Expose @SerializedName("is_default") val isDefaultApplied : Boolean = false,
    @Expose @SerializedName("should_hide_left_pane") val shouldHideLeftPane : Boolean? = null,
    @Expose @SerializedName("active_color") val activeColorData : ColorData? = null,
    @Expose @SerializedName("bottom_sheet") val bottomSheet : ChipDialogObject? = null,
    @Expose @SerializedName("color") val colorData : ColorData? = null,
    @Expose @SerializedName("color_config") var colorConfig : ChipViewColorConfig? = null,
    @Expose @SerializedName("original_suggested_position") var originalSuggestedPosition: Int? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("info_texts") val infoTexts: ArrayList<TextData>? = null,
    @Expose @SerializedName("pill_background_data") var backgroundData : ChipBackgroundData? = null,
    @Expose @SerializedName("animation_type") val clickAnimation : AnimationType? = null,
    @Expose @SerializedName("chip_layout_data") var chipLayoutData : LayoutConfigData? = null
) : BaseWidgetData(), Serializable, ChipInterface {
    // Falls back to "" when titleData or its text is null, so every chip without title text shares
    // the same ID.
    override val ID: String
        get() = titleData?.text ?: ""

    // Declared in the body, not the constructor, so equals, hashCode, copy and toString ignore it.
    // Unlike the constructor fields, it has no @Expose annotation.
    var type: ChipDisplayType? = ChipDisplayType.DEFAULT
}

/*
 * Holds the parsed content of an image-and-text banner snippet. Gson fills each field from the
 * JSON key named in its SerializedName, and Expose keeps every field included when Gson only reads
 * exposed fields. Every field defaults to null, so a missing key leaves a gap the view must
 * handle. Implementing the shared text, background-colour and click-action interfaces lets common
 * helpers read this data without knowing its concrete type.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only bgColor and bgColorHex are var, matching the background properties they override, so they
 * can change after parsing while the other fields stay fixed. As a data class, equals, hashCode
 * and copy cover all fourteen constructor properties.
 */
data class BV2ImageTextSnippetDataType53(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImageData: ImageData? = null,
    @Expose
    @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bg_color_hex") override var bgColorHex: String? = null,
    @Expose @SerializedName("vertical_alignment") val verticalAlignment: String? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData?>? = null,
    @Expose @SerializedName("left_container_margin") val leftContainerMargin: String? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null
) : InteractiveBaseSnippetData(), TextDataProvider, HasBgColor, HasBgColorHex, BgColorHolder,UniversalRvData {
    /**
     * An explicit override replaces the generated data-class toString, so a newly added property
     * won't appear here unless this string is extended by hand.
     */
    override fun toString(): String {
        return "BV2ImageTextSnippetDataType53(titleData=$titleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, imageData=$imageData, bgImageData=$bgImageData, buttonData=$buttonData, clickAction=$clickAction, bgColor=$bgColor, bgColorHex=$bgColorHex, verticalAlignment=$verticalAlignment, secondaryClickActions=$secondaryClickActions, leftContainerMargin=$leftContainerMargin, borderColor=$borderColor, cornerRadius=$cornerRadius)"
    }
}

/*
 * Holds the text, images, button, click action and styling of one image-and-text snippet item,
 * filled mostly by Gson from the JSON keys named in the @SerializedName annotations. Properties
 * without @Expose (spanLayoutConfig, bgColor, additionalTruncatePadding, snippetCornerRadiusData)
 * are left at their defaults by a Gson instance that requires @Expose, so code has to assign them
 * after parsing. The JSON key bg_color fills snippetBg, not the bgColor property required by the
 * colour interfaces, so the two can hold different values. The item stores no span width of its
 * own: getItemSpan passes this object and the adapter position to
 * SpanLayoutConfigOwner.SpanCountAdjuster.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.utils.rv.interfaces.HasBorder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasSpacingConfig
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Every property has a default, null everywhere except additionalTruncatePadding at 0f, so Kotlin
 * also generates a no-argument constructor. As a data class, equals, hashCode and copy cover all
 * twenty constructor properties, including the var ones such as borderColor, cornerRadius and
 * border. Changing one of those while the object sits in a hash-based collection changes its hash
 * and leaves it unfindable there.
 */
data class V2ImageTextSnippetDataType37(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") val snippetBg: ColorData? = null,
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Float? = null,
    @Expose @SerializedName("subtitle_tail_text_color") var subtitleTailTextColor: ColorData? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    var additionalTruncatePadding: Float = 0f,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("stroke_width") val strokeWidth: Int? = null,
    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    @Expose @SerializedName("spacing_config") override var spacingConfigData: SpacingConfigData? = null,
) : BaseSnippetData(), RvItemHelper, BgColorHolder, SpanLayoutConfigOwner,
    HasBgColor, HasRightImage, UniversalRvData, IdentifiableData, HasSpacingConfig, HasBorder {

    /**
     * Delegates the span calculation to the helper provided by SpanLayoutConfigOwner.
     */
    override fun getItemSpan(position: Int): Int =
        SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, position)
}

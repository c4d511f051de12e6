/*
 * Holds the parsed content of a header snippet: an image, a title, subtitles, right-side icons, a
 * button, tags, and background and card styling, plus the actions taken on a click. Gson fills
 * each field from the JSON key named in its @SerializedName. Every constructor parameter defaults
 * to null, so a missing key leaves its field null. The overriding properties let shared list and
 * snippet code read this header's click actions, span layout, background colour, animation data
 * and parent flag through the listed interfaces, without knowing this type.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.data.BGradientColorData
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.animation.common.AnimationDataHolder
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Equality, hashCode, copy and toString come from the primary constructor only, so every field
 * below takes part in them. Changing one of the var fields after parsing (such as subtitleData,
 * rightIconData or loadingOverlayData) changes this object's equality and hash. Two different
 * AnimationData types are used: right_animation_data takes the imported atomiclib type, and
 * animation_data names the commons-kit type in full because the short name is already taken. The
 * background can come from bg_color, bg_color_hex, bg_gradient or bg_image, and the card has its
 * own colour, border and radius.
 */
data class ImageTextDataTypeHeader(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("clickable_title_suffix") val clickableTitleSuffix: MarkdownTextData? = null,
    @Expose @SerializedName("left_underlined_subtitle") val leftUnderlinedSubtitleData: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitleData: TextData? = null,
    @Expose @SerializedName("right_icon") var rightIconData: IconData? = null,
    @Expose @SerializedName("right_icon_2") var rightIcon2Data: IconDataV2? = null,
    @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null,
    @Expose @SerializedName("right_clickable_text") val rightClickableText: MarkdownTextData? = null,
    @Expose @SerializedName("tag_data") val tagData: TagData? = null,
    @Expose @SerializedName("right_tag_data") val rightTagData: TagData? = null,
    @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
    @Expose @SerializedName("click_action") override var clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("span_layout_config") override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("identification_data") override var identificationData: IdentificationData? = null,
    @Expose @SerializedName("animation_type") val clickAnimation: AnimationType? = null,
    @Expose @SerializedName("layout_config_data") var layoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("loading_overlay_data") var loadingOverlayData: LoadingErrorOverlayDataType? = null,
    @Expose @SerializedName("image_layout_config_data") var imageLayoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("radius") val radius: Float? = null,
    @Expose @SerializedName("card_bg_color") var cardBgColorData: ColorData? = null,
    @Expose @SerializedName("card_border_color") val cardBorderColorData: ColorData? = null,
    @Expose @SerializedName("card_border_width") val cardBorderWidth: Float? = null,
    @Expose @SerializedName("right_animation_data") var rightAnimationData: AnimationData? = null,
    @Expose @SerializedName("animation_data") override var animationData: com.calvizo.calvizoCommonsKit.ui.animation.common.AnimationData? = null,
    @Expose @SerializedName("bg_color_hex") override var bgColorHex: String? = null,
    @Expose @SerializedName("is_parent") override var isParent: Boolean? = null,
    @Expose @SerializedName("visible_cards") override var visibleCards: Float? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: BGradientColorData? = null
): InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper,
    BgColorHolder, SpanLayoutConfigOwner, AnimationDataHolder, HasBgColorHex, ParentAware {

    /**
     * Set by page transformers to have this header drawn in its default style; it is not part of
     * the response and does not take part in equality.
     */
    var forceDefaultHeader: Boolean = false

    // Returns true unconditionally, so every header of this type reports click tracking as
    // disabled, whatever its clickAction or secondaryClickActions hold.
    override fun disableClickTracking(): Boolean = true
}

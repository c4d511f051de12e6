/*
 * Describes one image-and-title tile of a category grid as Gson-mapped data, with each annotated
 * property bound to its JSON key. Beyond the image and title, it carries optional offer, tag,
 * border, elevation, spacing and animation settings, plus primary and secondary click actions.
 * getItemSpan reports how many columns the tile takes, and an explicit span overrides the shared
 * span adjuster.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid

import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.animation.common.AnimationData
import com.calvizo.calvizoCommonsKit.ui.animation.common.AnimationDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * spanLayoutConfig and bgColor have no Gson annotations, so they are not bound to JSON keys by
 * name. spanLayoutConfig has no default, so any direct constructor call must pass it.
 * shouldWrapContent, animationData, spanLayoutConfig and bgColor are var and can change after
 * creation.
 */
data class ImageTextSnippetDataTypeCategoryGrid(
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("span") val span: Int? = null,
    @Expose @SerializedName("offer") val offerData: OfferData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutConfigData? = null,
    @Expose
    @SerializedName("should_wrap_content")
    var shouldWrapContent: Boolean? = false,
    @Expose @SerializedName("border") val snippetBorder: Border? = null,
    @Expose @SerializedName("elevation") val elevation: Float? = null,
    @Expose @SerializedName("image_text_spacing") val imageTextSpacing: Int? = null,
    @Expose @SerializedName("animation_type") val clickAnimationType: AnimationType? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("animation_data") override var animationData: AnimationData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("title_bottom_spacing") val titleBottomSpacing: Float? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    SpanLayoutConfigOwner,
    RvItemHelper,
    BgColorHolder,
    AnimationDataHolder {
    // Only null falls through to the adjuster, so span = 2 returns 2 and span = 0 returns 0
    // whatever nonSpanCount is. With span = null, the result of
    // SpanCountAdjuster.adjustSpanCount(this, nonSpanCount) is returned unchanged.
    override fun getItemSpan(nonSpanCount: Int): Int {
        return span ?: SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, nonSpanCount)
    }
}

/*
 * Holds one image card's content, read by Gson from the JSON keys in its annotations: image,
 * title, subtitle, badges, overlay badges, a top-right selectable icon, click actions, background
 * colour and visible card count. It serves as a recycler list item through UniversalRvData and
 * exposes its colour through HasBgColorHex. It answers span queries by passing itself and the
 * position to the shared span adjuster.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class ImageUnboundedCardData(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,

    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,

    @Expose
    @SerializedName("badges")
    val badges: List<BadgeData>? = null,

    @Expose
    @SerializedName("badges_max_char_count")
    val badgesMaxCharCount: Int? = null,

    @Expose
    @SerializedName("visible_cards")
    override var visibleCards: Float? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("bg_color_hex")
    override var bgColorHex: String? = null,

    @Expose
    @SerializedName("overlay_badges")
    val overlayBadgeData: List<OverlayBadgeData>? = null,

    @Expose
    @SerializedName("top_right_selectable_icon")
    val topRightSelectableIconData: SelectableIconData? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), UniversalRvData, HasBgColorHex, SpanLayoutConfigOwner {
    /**
     * The span comes wholly from SpanCountAdjuster, given this card and the position.
     */
    override fun getItemSpan(position: Int): Int {
        return SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, position)
    }
}

/*
 * Describes an image aspiration card as read by Gson, where each @Expose field maps to the JSON
 * key in its @SerializedName and every field defaults to null. The class takes part in recycler
 * lists as UniversalRvData, and it takes part in span layouts through SpanLayoutConfigOwner.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard

import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.media.Media

class ImageAspirationCardData(
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("badges") val badges: List<BadgeData>? = null,
    @Expose @SerializedName("visible_cards") override var visibleCards: Float? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("top_right_selectable_icon") val topRightSelectableIconData: SelectableIconData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("overlay_badges") val overlayBadgeData: List<OverlayBadgeData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    SpanLayoutConfigOwner {

    /**
     * The qualified super call picks SpanLayoutConfigOwner's getItemSpan to work out this card's
     * span from the total item count.
     */
    override fun getItemSpan(totalCount: Int): Int {
        return super<SpanLayoutConfigOwner>.getItemSpan(totalCount)
    }
}

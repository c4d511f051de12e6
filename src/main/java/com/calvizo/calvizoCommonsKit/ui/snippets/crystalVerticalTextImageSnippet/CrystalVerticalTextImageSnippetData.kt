/*
 * Holds the display data for one list snippet (background, center and top media, texts, button,
 * tag, gradient, corners, click actions and spacing) and connects it to the recycler helpers
 * through the interfaces it implements. getItemSpan hands span sizing to the shared adjuster.
 * isSameAs gives a narrower match than equals. Three playback fields declared in the body carry
 * state that equals, hashCode and copy ignore.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.models.TagV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2.ItemSelectedActionsProvider
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.getItemId
import com.calvizo.calvizoCommonsKit.utils.getMediaUrl
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.media.Media

/**
 * Every constructor property defaults to null, so any subset can be supplied. The var properties
 * can be reassigned after construction and still take part in equals and hashCode.
 */
data class CrystalVerticalTextImageSnippetData(
    val bgMedia: Media? = null,
    val centerMediaV2 : MediaWithBgConfig? = null,
    val centerMedia: Media? = null,
    val topMedia: Media? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val subtitle2: TextData? = null,
    var button: ButtonData? = null,
    var expandIcon: IconDataV2? = null,
    val tag: TagV2Data? = null,
    val bgGradient: GradientColorData? = null,
    val uiDataMap: Map<String, CrystalVerticalTextImageSnippetPartialData>? = null,
    var cornerRadiusData: CornerRadiusData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColorHex: String? = null,
    override var bgColor: ColorData? = null,
    override val itemSelectedActions: List<ActionItemData>? = null,
    val layoutConfig: CommonUtils.IndividualSpacingConfig? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder,
    SpanLayoutConfigOwner, HasBgColorHex, ItemSelectedActionsProvider {
    /**
     * Starts as true for every new instance. Being outside the constructor, it is reset rather
     * than carried over by copy.
     */
    var shouldPlayOnResume : Boolean = true
    /**
     * Mutable and outside equals, so storing a position here does not make two items unequal.
     */
    var bgMediaPlaybackInfo : PlaybackInfo? = null
    var centerMediaPlaybackInfo : PlaybackInfo? = null

    /**
     * Passes this item, which carries spanLayoutConfig, and the full count unchanged to the shared
     * adjuster, which returns the span.
     */
    override fun getItemSpan(fullSpanCount: Int): Int {
        return SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, fullSpanCount)
    }



    // Same item id, same center media url (V2 media preferred) and same button text.
    fun isSameAs(data : CrystalVerticalTextImageSnippetData): Boolean {
       // The center media falls back to centerMedia when centerMediaV2 or its media is null. An
       // item with only centerMedia at url X therefore matches one with centerMediaV2 media at url
       // X. Two items with no media and no button also match, provided their item ids agree.
       return  getItemId() == data.getItemId() &&
                (centerMediaV2?.media ?: centerMedia)?.getMediaUrl() == (data.centerMediaV2?.media ?: data.centerMedia)?.getMediaUrl()
                &&
                button?.text  == data.button?.text
    }

}

/*
 * Holds the same kind of restaurant card data as a plain Kotlin object with no Gson annotations.
 * Title and subtitle are carried as ZTextData in titleData and subtitleData, while the TextData
 * title and subtitle members are fixed to null. Besides the card interfaces, the class also
 * implements LifecycleStateListenerData and CompletelyVisibleScrollListener. Most constructor
 * fields are var, so a card can be changed after it is built.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import java.io.Serializable

open class ZV2ResCardData14(
    var titleData: ZTextData? = null,
    var subtitleData: ZTextData? = null,
    var leftImageData: ImageData? = null,
    var gradient: GradientColorData? = null,
    var separatorData: SnippetConfigSeparator? = null,
    override var clickAction: ActionItemData? = null,
    override var verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
) : InteractiveBaseSnippetData(),
    Serializable, UniversalRvData, ZResCardBaseData, BaseSnippetData2, LifecycleStateListenerData,
    CompletelyVisibleScrollListener, SpanLayoutConfigOwner {

    /**
     * Passes this object and spanCount to the shared SpanCountAdjuster, which reads
     * spanLayoutConfig to decide how many columns the card takes.
     */
    override fun getItemSpan(spanCount: Int): Int {
        return SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, spanCount)
    }

    /**
     * These are always null, so code that needs the text must read titleData and subtitleData.
     */
    override val title: TextData? = null
    override val subtitle: TextData? = null

    /**
     * Every instance gets its own new LayoutConfigData. The property is open, so a subclass can
     * override it.
     */
    open val layoutConfigData: LayoutConfigData = LayoutConfigData()
    /**
     * isInActive is var here and starts as null; V2RestaurantCardDataType14 instead reads it from
     * "is_inactive".
     */
    override var isInActive: Boolean? = null
    /**
     * These interface members are fixed to null and cannot be changed on this class.
     */
    override val rightToggleButton: ToggleButtonData? = null
    override val rating: RatingData? = null
    override val rightBottomFeatureImage: ImageData? = null
    override val infoTitle: TextData? = null
    override val imageData: ImageData? = null
    override val isAd: Boolean? = null
    override val secondaryClickActions: List<ActionItemData>? = null

    /**
     * bgColor, borderColor and dummyBottomSubtitlesViewHeight start as null and can be set after
     * construction.
     */
    override var bgColor: ColorData? = null
    override var borderColor: ColorData? = null
    var dummyBottomSubtitlesViewHeight: Int? = null
}

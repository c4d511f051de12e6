/*
 * Holds the display state for a type-11 restaurant card: text, image, tag, rating, toggle,
 * subtitle listing, expandable container and click data in constructor vars, plus background,
 * border, inactive and animation state in body vars. Read-only members required by the implemented
 * interfaces are fixed to null here, and the carousel subclass reuses this class while overriding
 * a few of them.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import java.io.Serializable

/**
 * shouldAnimateBorder defaults to false and borderAnimYFactor to null, so a card built with no
 * arguments starts with border animation off.
 */
open class ZV2ResCardData11(
    var titleData: ZTextData? = null,
    var subtitleData: ZTextData? = null,
    var subtitle2Data: ZTextData? = null,
    var subtitle3Data: ZTextData? = null,
    var topLeftImageData: ImageData? = null,
    var topLeftTag: TagData? = null,
    override var ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override var rightToggleButton: ToggleButtonData? = null,
    override var verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    var expandableContainerData: ExpandableContainerData? = null,
    override var clickAction: ActionItemData? = null,
    var shouldAnimateBorder: Boolean = false,
    var borderAnimYFactor: Int? = null
) : BaseSnippetData(), Serializable, UniversalRvData, ZResCardBaseData, LifecycleStateListenerData, ResCardBorderProvider, BaseSnippetData2, ResCardData, CompletelyVisibleScrollListener {

    /**
     * Open so the carousel subclass can supply its own instance; each card object gets a fresh
     * default config.
     */
    open var layoutConfigData: LayoutConfigData = LayoutConfigData()

    override var isInActive: Boolean? = null

    override var bgColor: ColorData? = null

    override var borderColor: ColorData? = null

    override var currentAnimationState: Int = 0

    /**
     * Ignores id: any id, including null, yields rightToggleButton, which may itself be null.
     */
    override fun getToggleButton(id: String?) = rightToggleButton

    companion object {
        /**
         * Used as the title's line-spacing multiplier in
         * ZV2ResCardCarouselData11.setFromNetworkData; a value below 1 packs lines closer than
         * default spacing.
         */
        const val LINE_SPACING_MULTIPLIER = 0.86f
    }

    /**
     * These read-only members are null on this class; the carousel subclass replaces imageData
     * with a settable property.
     */
    override val rating: RatingData? = null
    override val imageData: ImageData? = null
    override val title: TextData? = null
    override val subtitle: TextData? = null
    override val infoTitle: TextData? = null
    override val rightBottomFeatureImage: ImageData? = null
    override val isAd: Boolean? = null
}

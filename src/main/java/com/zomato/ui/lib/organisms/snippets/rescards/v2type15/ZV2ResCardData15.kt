/*
 * Holds the display data for one restaurant card snippet: title and subtitle texts, separators,
 * gradients, images, a media list and toggle state, all nullable and defaulting to null. It plugs
 * into shared list and card contracts through the interfaces it implements. Some interface
 * properties are filled from the constructor, some are fixed at null in the body, and the toggle
 * lookup returns the single right toggle.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetMetaDataRankProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

import java.io.Serializable

/**
 * Every constructor parameter has a default, so an instance can be created empty and filled in
 * field by field; Java serialization also takes in every non-transient field, so any type added
 * here takes part in it.
 */
open class ZV2ResCardData15(
    var titleData: ZTextData? = null,
    var subtitleData: ZTextData? = null,
    var subtitle2Data: ZTextData? = null,
    var subtitle3Data: ZTextData? = null,
    var subtitle4Data: ZTextData? = null,
    var subtitle5Data: ZTextData? = null,
    var subtitle6Data: ZTextData? = null,
    var bottomSeparatorData: SnippetConfigSeparator? = null,
    var railTopSeparatorData: SnippetConfigSeparator? = null,
    var bgGradientColorData: GradientColorData? = null,
    var topTitleData: ZTextData? = null,
    var topSubtitleData: ZTextData? = null,
    var topSubtitle2Data: ZTextData? = null,
    var topGradientColorData: GradientColorData? = null,
    var topSeparatorData: SnippetConfigSeparator? = null,
    var bottomSubtitle: ZTextData? = null,
    var bottomImageData: ImageData? = null,
    var topLeftImageData: ImageData? = null,
    open var circularIconData: IconData? = null,
    override var ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override var rightToggleButton: ToggleButtonData? = null,
    override var clickAction: ActionItemData? = null,
    override var id: String? = null,
    var mediaSnippetDataList: List<MediaSnippetType1Data>? = null,
    var topContainerImageData: ImageData? = null,
    var topContainerTilePrefixImageData: ImageData? = null,
    var topContainerTitleData: ZTextData? = null
) : BaseSnippetData(),
    Serializable,
    UniversalRvData,
    ZResCardBaseData,
    LifecycleStateListenerData,
    SnippetMetaDataRankProvider,
    ResCardBorderProvider,
    ResCardData,
    IdentifiableData,
    CompletelyVisibleScrollListener {
    // These body properties are not constructor parameters, so their values can only be set after
    // construction.
    override var bgColor: ColorData? = null
    override var borderColor: ColorData? = null
    override var currentAnimationState: Int = 0
    // The val overrides from here down are fixed at null in this class; as override members they
    // stay open, so a subclass can still supply values.
    override val imageData: ImageData? = null
    override val infoTitle: TextData? = null
    override val isAd: Boolean? = null
    override var isInActive: Boolean? = null
    override val rating: RatingData? = null
    override val rightBottomFeatureImage: ImageData? = null
    override val subtitle: TextData? = null

    // Kept apart from the interface-level subtitle, which stays null here, so image data for the
    // first subtitle is read from this field.
    var subtitle1ImageData: ZImageData? = null

    override val title: TextData? = null

    companion object {
        const val LINE_SPACING_MULTIPLIER: Float = 0.86f
    }

    // Always non-null: each instance gets its own fresh LayoutConfigData, so readers need no null
    // check and instances do not share one config object.
    open var layoutConfigData = LayoutConfigData()

    // The name argument is ignored, so getToggleButton("a") and getToggleButton(null) both return
    // rightToggleButton, which may itself be null.
    override fun getToggleButton(name: String?): ToggleButtonData? {
        return rightToggleButton
    }
}

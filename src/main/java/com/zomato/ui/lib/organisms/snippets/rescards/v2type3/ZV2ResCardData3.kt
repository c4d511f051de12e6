/*
 * Holds the display state of a restaurant card snippet and fills it from a network object of type
 * V2RestaurantCardDataType3. setFromNetworkData copies most fields across one by one, replacing
 * each mapped field even when the network value is null. Along the way it prepares some of the
 * data for display: the bottom-left tag's icon size is converted from dp to px, null entries are
 * dropped from two lists, and the second bottom subtitle is wrapped into ZTextData. Fields that
 * setFromNetworkData does not touch keep the constructor defaults or whatever was set on them
 * before.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.calvizo.calvizoCommonsKit.base.data.convertDpToIntegerPx
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetMetaDataRankProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSizeProvider
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.TextStripData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ImageTextType30Listener
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardActionsProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHeaderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardImageProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInfoProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardLayoutProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardPageProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSecondaryActionsData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardStateProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSubtitleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardTagsProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardTitleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.AnimDataHolder
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData

/**
 * Every constructor field defaults to null except a few. ratingSize defaults to WEIGHT_400, the
 * two page indexes default to 0, shouldDisableBottomResAnim defaults to false, and the two spacing
 * fields default to dimension resource ids, not pixel values. The open fields can be overridden by
 * subclasses, and the class itself is open so that setFromNetworkData can be extended.
 */
open class ZV2ResCardData3(
    override var isInActive: Boolean? = null,
    open var headerData: HeaderData? = null,
    override var title: TextData? = null,
    override var subtitle: TextData? = null,
    override var infoTitle: TextData? = null,
    override var subtitle2: TextData? = null,
    override var subtitle3: TextData? = null,
    var subtitle4: TextData? = null,
    open var mediaCarousel: List<MediaSnippetType1Data>? = null,
    open var autoScrollConfig: CarouselScrollConfig? = null,
    override var horizontalSubtitles: List<TextData>? = null,
    var highlightedLabel: TextData? = null,
    open var highlightedLabelItems: VerticalSubtitleListingData? = null,
    override var verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override var imageTopTagText: TagData? = null,
    override var imageTopLeftTag: TagData? = null,
    var topContainer: TopContainer? = null,
    override var imageBottomRightTag: TagData? = null,
    open var bottomLeftTag: TagData? = null,
    override var clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var topTags: List<TagData>? = null,
    override var bottomTags: List<TagData>? = null,
    open var mapData: MapData? = null,
    override var ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override var multiTagData: MultiTagData? = null,
    override var bgColor: ColorData? = null,
    override var borderColor: ColorData? = null,
    override var separatorColor: ColorData? = null,
    override var isAd: Boolean? = null,
    override var rating: RatingData? = null,
    override var rightBottomFeatureImage: ImageData? = null,
    override var rightToggleButton: ToggleButtonData? = null,
    override var ratingSize: String = RATING_DIMEN_TYPES.WEIGHT_400,
    override var baseAnimData: BaseAnimData? = null,
    override var textStripData: TextStripData? = null,
    open var imageTagBottomContainer: ImageTagBottomContainer? = null,
    override var shouldDisableBottomResAnim: Boolean? = false,
    open var circularIconData: IconData? = null,
    var bottomSeparator: SnippetConfigSeparator? = null,
    override var currentSelectedPage: Int? = 0,
    override var nextSelectedPage: Int? = 0,
    override var pagerScrollState: Int? = null,
    override var carouselData: ZCarouselGalleryRvData? = null,
    open var enableScrolling: Boolean? = null,
    open var lastPageDependentDataPosition: Int? = null,
    override var verticalSubtitleSpacing: Int = R.dimen.sushi_spacing_mini,
    override var defaultSubtitlePrefixImageSize: Int = R.dimen.dimen_16,
    override var id: String? = null,
    var topRightButton: ButtonData? = null,
    override var showProgressLoader: Boolean? = null,
    override var toolTipDataContainer: ZTooltipDataContainer? = null,
    var bottomSubtitle1: TextData? = null,
    override var restaurantPayload: String? = null,
    open var bottomLeftTooltip: TooltipDataType2? = null,
    var bottomSubtitle2: ZTextData? = null,
    var infoItems: List<UniversalRvData>? = null
) : BaseSnippetData(),
    UniversalRvData,
    ZResCardBaseData,
    BaseSnippetData2,
    RvDataProvider,
    ResCardInfoProvider,
    ResCardTitleProvider,
    ResCardSubtitleProvider,
    ResCardImageProvider,
    IdentifiableData,
    SpanLayoutConfigOwner,
    ResCardHeaderProvider,
    ResCardSecondaryActionsData,
    RatingSizeProvider,
    ResCardPageProvider,
    LifecycleStateListenerData,
    ImageTextType30Listener,
    ProgressLoaderListener,
    CompletelyVisibleScrollListener,
    AnimDataHolder,
    ResCardStateProvider,
    ResCardActionsProvider,
    ResCardTagsProvider,
    ResCardBorderProvider,
    ResCardData,
    ResCardDataProvider,
    CarouselResCardData,
    ResCardLayoutProvider,
    SnippetMetaDataRankProvider {
    // Fixed at null and not settable through the constructor, so anything that reads imageData
    // from this card always gets null.
    override val imageData: ImageData? = null
    // The span this card takes in a grid is computed by the shared adjuster, with this card and
    // the caller's maximum span count as its inputs.
    override fun getItemSpan(maxSpanCount: Int) =
        SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, maxSpanCount)

    // The requested id is ignored: every call returns the same rightToggleButton, or null if none
    // was set.
    override fun getToggleButton(idTobeSelected: String?): ToggleButtonData? {
        return rightToggleButton
    }

    // Declared in the body rather than the constructor, and never written by setFromNetworkData,
    // so the animation state survives when the card is filled again from network data.
    override var currentAnimationState: Int = 0

    // Starts false and is not changed anywhere in this class.
    var isPreloadProcessCompleted = false

    // Not every field is mapped. verticalSubtitleSpacing, defaultSubtitlePrefixImageSize,
    // carouselData, enableScrolling, lastPageDependentDataPosition, the page and scroll-state
    // fields, showProgressLoader and infoItems all keep their current values. Each mapped field is
    // overwritten, so a second call with sparser data clears what the first call set.
    open fun setFromNetworkData(data: V2RestaurantCardDataType3) {
        isInActive = data.isInActive
        headerData = data.headerData
        title = data.title
        subtitle = data.subtitle
        subtitle2 = data.subtitle2
        subtitle3 = data.subtitle3
        subtitle4 = data.subtitle4
        verticalSubtitles = data.verticalSubtitles
        imageTopTagText = data.imageTopTagText
        imageTopLeftTag = data.imageTopLeftTag
        topContainer = data.topContainer
        imageBottomRightTag = data.imageBottomRightTag
        // apply works on the tag object taken from the network data, so the size conversion
        // changes that shared object in place. The flag is stored on data, not on this card.
        // Without it, giving the same network object to a second card would convert an already
        // converted size a second time.
        bottomLeftTag = data.bottomLeftTag?.apply {
            // The prefix icon size arrives in dp and is converted to px only once per network object
            val prefixIcon = tagText?.prefixIcon
            // The flag is set only when a prefix icon exists. A tag with no prefix icon leaves the
            // flag false, so this check runs again on the next call.
            if (prefixIcon != null && !data.isTagIconDpToPXFormatted) {
                // A missing size falls back to the pixel offset of dimen_12. Otherwise the size is
                // treated as dp: for example, 12 dp at a density of 3 becomes 36 px.
                prefixIcon.size = if (prefixIcon.size == null) {
                    AtomicLibInit.getDimensionPixelOffset(R.dimen.dimen_12)
                } else {
                    prefixIcon.size?.convertDpToIntegerPx()
                }
                data.isTagIconDpToPXFormatted = true
            }
            // This fallback runs on every call, whatever the flag says. It copies the tag text's
            // prefix image into image only when no image was given.
            if (image == null) {
                image = tagText?.prefixImage
            }
        }
        clickAction = data.clickAction
        this.spanLayoutConfig = data.spanLayoutConfig
        topTags = data.topTags
        bottomTags = data.bottomTags
        infoTitle = data.infoTitle
        mapData = data.mapData
        ratingSnippetItemData = data.ratingSnippetItemData
        multiTagData = data.multiTagData
        bgColor = data.bgColor
        borderColor = data.borderColor
        separatorColor = data.separatorColor
        isAd = data.isAd
        rating = data.rating
        rightBottomFeatureImage = data.rightBottomFeatureImage
        rightToggleButton = data.rightToggleButton
        ratingSize = data.ratingSize
        baseAnimData = data.baseAnimData
        textStripData = data.textStripData
        imageTagBottomContainer = data.imageTagBottomContainer
        shouldDisableBottomResAnim = data.shouldDisableBottomResAnim
        // filterNotNull makes a new list without null entries, for example [a, null, b] becomes
        // [a, b]. A null list stays null, and a list holding only nulls becomes empty.
        horizontalSubtitles = data.horizontalSubtitles?.filterNotNull()
        highlightedLabel = data.highlightedLabel
        highlightedLabelItems = data.highlightedLabelItems
        circularIconData = data.circularIconData
        bottomSeparator = data.bottomSeparator
        // Dropped nulls here leave only real media items, so the indexes of this list can differ
        // from those of the network list.
        mediaCarousel = data.mediaCarousel?.filterNotNull()
        autoScrollConfig = data.autoScrollConfig
        id = data.id
        topRightButton = data.topRightButton
        toolTipDataContainer = data.toolTipDataContainer
        bottomSubtitle1 = data.bottomSubtitle1
        // Unlike bottomSubtitle1, which is stored as it arrives, this one is wrapped into
        // ZTextData through the companion factory. The factory receives the fixed argument 11
        // together with the raw network text.
        bottomSubtitle2 = ZTextData.Companion.create(11, data.bottomSubtitle2)
        restaurantPayload = data.restaurantPayload
        bottomLeftTooltip = data.bottomLeftTooltip
        // The whole network object goes to the inherited tracking method after the visible fields
        // have been copied.
        extractAndSaveBaseTrackingData(data)
        // Copied last, straight from the network object, with no fallback built from the title or
        // subtitles.
        contentDescription = data.contentDescription
    }
}

/*
 * Holds the display state of one restaurant card of this type and builds it from the network
 * model. fromNetworkData copies the network fields across, passes the right icon through
 * ZIconData.create, and then stores base tracking data from the same network object on the new
 * card. getToggleButton lets the card expose a toggle either directly or nested inside the top
 * right icon's tooltip. The converter does not set title, subtitle, rating, infoTitle, snippets,
 * layoutConfigData, borderColor or rightBottomFeatureImage, so these keep their constructor
 * defaults, though the var ones can be assigned later.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetDataInterface
import com.zomato.ui.atomiclib.data.interfaces.SnippetMetaDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSizeProvider
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * As a data class, its equals, hashCode and copy cover every constructor parameter but not
 * currentAnimationState, which is declared in the body. Parameters declared var (border, bgColor,
 * snippets, layoutConfigData, ratingSize, borderColor, id, rankValue) can change after
 * construction, while the rest stay fixed. ratingSize falls back to RATING_DIMEN_TYPES.WEIGHT_300
 * when no value is given.
 */
data class ZV2RestaurantCardType10Data(
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    val labelsArray: List<TextData>? = null,
    val topContainer: TagData? = null,
    val rightIcon: ZIconData? = null,
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override val imageData: ImageData? = null,
    val bottomLeftImage: ImageData? = null,
    val bottomContainer: BottomContainerData? = null,
    override var border: Border? = null,
    val cornerRadius: Int? = null,
    override var bgColor: ColorData? = null,
    var snippets: List<UniversalRvData>? = null,
    override val clickAction: ActionItemData? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var ratingSize: String = RATING_DIMEN_TYPES.WEIGHT_300,
    override val rightToggleButton: ToggleButtonData? = null,
    override val infoTitle: TextData? = null,
    override val isInActive: Boolean? = null,
    override val isAd: Boolean? = null,
    override val title: TextData? = null,
    override val subtitle: TextData? = null,
    override val rating: RatingData? = null,
    override val rightBottomFeatureImage: ImageData? = null,
    override var borderColor: ColorData? = null,
    val leftImage: ImageData? = null,
    val bottomButton: ButtonData? = null,
    val topRightIcon: IconData? = null,
    val headerSeparator: SnippetConfigSeparatorType? = null,
    override var id: String? = null,
    val subtitleTagData: TagData? = null,
    override val snippetResponseData: SnippetResponseData? = null,
    override var rankValue: Int? = null,
    val headerContainerData: HeaderContainerData? = null
) : BaseSnippetData(), UniversalRvData, ZResCardBaseData, RatingSizeProvider, BaseSnippetData2, SnippetDataInterface, ResCardBorderProvider, ResCardData, SnippetMetaDataProvider, IdentifiableData {

    // Starts at 0 on every new instance, copies included, because it sits outside the primary
    // constructor.
    override var currentAnimationState: Int = 0

    // Falls back to the first toggle button found in the top right icon's tooltip items.
    override fun getToggleButton(toggleId: String?): ToggleButtonData? {
        // An explicit right toggle button always wins, and the tooltip lookup below runs only when
        // it is null.
        rightToggleButton?.let { return it }
        // The safe cast yields null when the icon, its click action or its action data is missing,
        // or when that data is not a TooltipDataType1. In that case every later step is null and
        // the method returns null.
        val tooltipData = topRightIcon?.clickAction?.actionData as? TooltipDataType1
        // Items may themselves be null. Null items and items whose action data is some other type
        // are skipped, and only the first match is kept, so later toggles in the list are never
        // returned.
        val toggleItem = tooltipData?.items?.firstOrNull { it?.actionItemData?.actionData is ToggleButtonData }
        // The filter above already checked this data's type, so the cast is non-null whenever a
        // matching item was found.
        return toggleItem?.actionItemData?.actionData as? ToggleButtonData
    }

    companion object {
        /**
         * rightIcon is the one field rebuilt through ZIconData.create instead of copied as is. The
         * network image field lands in imageData.
         */
        fun fromNetworkData(networkData: V2RestaurantCardType10Data): ZV2RestaurantCardType10Data =
            ZV2RestaurantCardType10Data(
                verticalSubtitles = networkData.verticalSubtitles,
                labelsArray = networkData.labelsArray,
                topContainer = networkData.topContainer,
                rightIcon = ZIconData.create(networkData.rightIcon),
                ratingSnippetItemData = networkData.ratingSnippetItemData,
                imageData = networkData.image,
                bottomLeftImage = networkData.bottomLeftImage,
                bottomContainer = networkData.bottomContainer,
                border = networkData.border,
                cornerRadius = networkData.cornerRadius,
                bgColor = networkData.bgColor,
                clickAction = networkData.clickAction,
                rightToggleButton = networkData.rightToggleButton,
                isInActive = networkData.isInActive,
                isAd = networkData.isAd,
                leftImage = networkData.leftImage,
                bottomButton = networkData.bottomButton,
                topRightIcon = networkData.topRightIcon,
                headerSeparator = networkData.headerSeparator,
                id = networkData.id,
                subtitleTagData = networkData.subtitleTagData,
                snippetResponseData = networkData.snippetResponseData,
                rankValue = networkData.rankValue,
                headerContainerData = networkData.headerContainerData
            ).also {
                // Runs inside also on the fully built card, so tracking data is read from the raw
                // network object and saved on the same instance that is returned.
                it.extractAndSaveBaseTrackingData(networkData)
            }
    }
}

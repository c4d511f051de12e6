/*
 * Holds the display data for a restaurant card snippet and implements several card, rating, border
 * and interaction interfaces by overriding their properties. Every constructor field is optional,
 * and the var fields can be reassigned after construction. The three properties in the class body
 * are not constructor parameters, so the data-class equals, hashCode, copy and toString ignore
 * them. Toggle-button lookup checks a direct field first and then the top-right icon's tooltip.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetMetaDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSizeProvider
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetInteractionListener
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * When no rating size is passed, it defaults to RATING_DIMEN_TYPES.WEIGHT_300.
 */
data class ZV2RestaurantCardType17Data(
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override val title: TextData? = null,
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override val imageData: ImageData? = null,
    val overlapImageData: ImageData? = null,
    val topContainer: TopContainerData? = null,
    val bottomContainer: BottomContainerData? = null,
    override var border: Border? = null,
    val cornerRadius: Int? = null,
    override var bgColor: ColorData? = null,
    var snippets: List<UniversalRvData>? = null,
    override val clickAction: ActionItemData? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var ratingSize: String = RATING_DIMEN_TYPES.WEIGHT_300,
    override val rightToggleButton: ToggleButtonData? = null,
    override val subtitle: TextData? = null,
    override val rating: RatingData? = null,
    override var borderColor: ColorData? = null,
    val topRightIcon: IconData? = null,
    val headerSeparator: SnippetConfigSeparatorType? = null,
    override var id: String? = null,
    val subtitleTagData: TagData? = null,
    val snippetResponseData: SnippetResponseData? = null,
    override var rankValue: Int? = null,
    override val infoTitle: TextData? = null,
    override val isInActive: Boolean? = null,
    override val isAd: Boolean? = null,
    override val rightBottomFeatureImage: ImageData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val snippetItems: List<SnippetResponseData>? = null,
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    ZResCardBaseData,
    ResCardData,
    RatingSizeProvider,
    BaseSnippetData2,
    IdentifiableData,
    ResCardBorderProvider,
    SnippetInteractionListener,
    SnippetMetaDataProvider


{
    // Because this sits outside the constructor, copy() resets it to null, so it must be set again
    // on a copied instance.
    var bottomButton: ButtonData? = null

    // Starts at 0, and because it is kept out of equals, a change in animation state does not make
    // two otherwise equal cards compare as different.
    override var currentAnimationState: Int = 0

    // Being a nullable Boolean, null stays distinct from an explicit false.
    var shouldRemoveElevation: Boolean? = null

    // Falls back to the first toggle button found in the top-right icon's tooltip items.
    override fun getToggleButton(key: String?): ToggleButtonData? {
        // A non-null rightToggleButton always wins, even if the tooltip also holds a toggle
        // button.
        return rightToggleButton ?:
            (topRightIcon?.clickAction?.actionData as? TooltipDataType1)?.items?.firstNotNullOfOrNull {
                // Null items, and items whose action data is not a ToggleButtonData, are skipped.
                // For example, given items [null, non-toggle, toggle], the third item's toggle is
                // returned.
                it?.actionItemData?.actionData as? ToggleButtonData
            }
    }
}

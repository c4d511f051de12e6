/*
 * Holds the nullable data that a product card snippet binds, from media and pricing to variants
 * and layout, and reports itself invalid when it lacks media items or a price text. Every field
 * starts null and is filled in by whoever builds the card. getItemSpan passes span sizing to
 * SpanLayoutConfigOwner's adjuster, which reads spanLayoutConfig. getInvalidDataMessages checks
 * mediaContainer and pricingInfo and tags each failure with productId through
 * getVerificationFailureMessage.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.ui.InvalidDataProvider
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.CtaData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.GroupInfoData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.MetaData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.PricingInfoData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.UnavailableProductViewData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.VariantInfoData
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2.UnboundedBottomButtonData
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1Data
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

abstract class BaseProductCardDataV2 : InteractiveBaseSnippetData(), UniversalRvData, SpanLayoutConfigOwner, HasBgColorHex, InvalidDataProvider {

    /**
     * Identifies the card in validation messages, and ProductCardV2Snippet compares it to skip the
     * card itself when it preloads group variants.
     */
    open var productId: String? = null
    var displayName: TextData? = null
    override var clickAction: ActionItemData? = null
    var mediaContainer: MediaContainer? = null
    var topTag: TagData? = null
    var topRightSelectableIconData: SelectableIconData? = null
    var badgeContainer: BaseProductCardData.BadgeContainerData? = null
    var offer: HorizontalMediaTextContainerData? = null
    var promoOffer: MarkdownTextData? = null
    var productInfo: TextData? = null
    var ctaData: CtaData? = null
    var brandName: TextData? = null
    var rating: RatingBarSnippetType1Data? = null
    var highlights: HorizontalMediaTextContainerData? = null
    var pricingInfo: PricingInfoData? = null
    var inventoryInfo: TextData? = null
    var groupInfo: GroupInfoData? = null
    var unavailableViewData: UnavailableProductViewData? = null
    var pricePerUnit: TextData? = null
    var variantInfo: VariantInfoData? = null
    override var secondaryClickActions: List<ActionItemData?>? = null
    var animationType: AnimationType? = null
    var progressBar: ProgressData? = null
    /**
     * Both keys and values may be null, so readers must handle a null key lookup as well as a
     * missing entry.
     */
    var overlayBadgesMap: Map<String?, OverlayBadgeData?>? = null
    var bundleOfferId: String? = null
    var metaData: MetaData? = null
    override var bgColorHex: String? = null
    var aspectRatio: Float? = null
    open var bgConfig: BgConfig? = null
    var categoryCta: UnboundedBottomButtonData? = null
    /**
     * Read by getItemSpan below and by the renderer's onContextBound, where a layoutType of "grid"
     * switches image sizing to section counts.
     */
    override var spanLayoutConfig: SpanLayoutConfig? = null

    /**
     * The result depends only on this config and the maxSpanCount the layout supplies; all the
     * adjustment logic sits in SpanCountAdjuster.
     */
    override fun getItemSpan(maxSpanCount: Int): Int {
        return SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, maxSpanCount)
    }

    /**
     * One message for each failed check (media, then price); an empty list means the data passed
     * both, as InvalidDataProvider's readers expect.
     */
    override fun getInvalidDataMessages(): List<String> {
        // isNullOrEmpty treats a missing container, a null items list and an empty list alike, so
        // all three fail the media check.
        val mediaItemsNullMessage = if (CommonUtils.isNullOrEmpty(mediaContainer?.items)) {
            getVerificationFailureMessage(message = "Media container item is null or empty")
        } else null
        // Only a null text fails here, and a missing pricingInfo or price counts as null through
        // the safe calls.
        val priceNullMessage = if (pricingInfo?.price?.text == null) {
            getVerificationFailureMessage(message = "Price is null")
        } else null
        // listOfNotNull keeps the order media before price and drops passing checks, so a card
        // with both faults yields two messages.
        return listOfNotNull(mediaItemsNullMessage, priceNullMessage)
    }

    /**
     * Prefixes the product id, so a card with no id and no price gives "Product Id : null, Price
     * is null".
     */
    fun getVerificationFailureMessage(message: String): String {
        return "Product Id : $productId, $message"
    }
}

/*
 * Converts a Gson-built product card wrapper into ProductCardBoundedV2Data for rendering.
 * transformToCuratedData accepts only this wrapper type, maps it through
 * toProductCardBoundedV2Data and hands the result to ProductQuantityUpdater before returning it.
 * The mapping is a field-by-field copy. Nested variant wrappers are converted recursively, and a
 * few values are reshaped: badges, rating, span layout and background radii.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.GroupInfoData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardBoundedV2.ProductCardBoundedV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.fromBarRatingData
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.daldelia.quickdelivery.common.utils.ProductQuantityUpdater
import com.daldelia.quickdelivery.ui.snippets.data.product.BaseProductCardDataV2Wrapper
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Declares no fields; the product properties the mapper reads are inherited from
 * BaseProductCardDataV2Wrapper.
 */
class ProductCardBoundedV2DataWrapper : BaseProductCardDataV2Wrapper() {

    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? {
        // Returns null for any other data type; the quantity update runs on the freshly built data
        // before it is returned.
        return (data as? ProductCardBoundedV2DataWrapper)?.run {
            val productCardData = toProductCardBoundedV2Data(this)
            ProductQuantityUpdater.updateProductQuantities(productCardData)
            productCardData
        }
    }

    companion object {
        /**
         * Returns a new ProductCardBoundedV2Data on each call and is also used recursively for
         * variants.
         */
        fun toProductCardBoundedV2Data(product: ProductCardBoundedV2DataWrapper): ProductCardBoundedV2Data {
            val productSnippetCardResponseData = ProductCardBoundedV2Data()
            productSnippetCardResponseData.productId = product.productId
            productSnippetCardResponseData.identificationData = product.identificationData
            productSnippetCardResponseData.mediaContainer = product.mediaContainer
            productSnippetCardResponseData.highlights = product.highlights
            // Badge data is converted with toMap; when there are no badges, the map stays null.
            productSnippetCardResponseData.overlayBadgesMap = product.overlayBadgesData?.toMap<String?, OverlayBadgeData?>()
            productSnippetCardResponseData.progressBar = product.progressBar
            productSnippetCardResponseData.brandName = product.brandName
            productSnippetCardResponseData.displayName = product.displayName
            productSnippetCardResponseData.variantInfo = product.variantInfo
            // Variants are converted by recursing into this mapper, and mapNotNull drops entries
            // whose data is not this wrapper type. For example, a list of three with one foreign
            // entry yields two variants.
            productSnippetCardResponseData.groupInfo =
                product.groupInfo?.run {
                    // Each converted variant gets its own entry's tracking attached after
                    // conversion; entries without tracking are kept as converted.
                    GroupInfoData(
                        id = id,
                        actions = actions,
                        variantDataList =
                            variantList?.mapNotNull {
                                (it.data as? ProductCardBoundedV2DataWrapper)
                                    ?.run { toProductCardBoundedV2Data(this) }
                                    ?.also { parsedVal ->
                                        it.tracking?.let { t ->
                                            TrackingDataBinder.attachTrackingData(parsedVal, t)
                                        }
                                    }
                            },
                        variantListKey = variantListKey
                    )
                }
            // Only BarRatingData is converted; any other rating type, or no rating, leaves rating
            // null.
            productSnippetCardResponseData.rating =
                (product.rating?.ratingData as? BarRatingData)?.let {
                    it.fromBarRatingData()
                }
            productSnippetCardResponseData.badgeContainer = product.badgeContainer
            productSnippetCardResponseData.inventoryInfo = product.inventoryInfo
            productSnippetCardResponseData.offer = product.offer
            productSnippetCardResponseData.promoOffer = product.promoOffer
            productSnippetCardResponseData.pricingInfo = product.pricingInfo
            productSnippetCardResponseData.ctaData = product.ctaData
            productSnippetCardResponseData.metaData = product.metaData
            productSnippetCardResponseData.bgConfig = product.bgConfig
            productSnippetCardResponseData.clickAction = product.clickAction
            productSnippetCardResponseData.secondaryClickActions = product.secondaryClickActions
            productSnippetCardResponseData.animationType = product.animationType
            productSnippetCardResponseData.visibleCards = product.visibleCards
            // A sectionCount of null or 0 leaves spanLayoutConfig null; for example, 3 gives
            // SpanLayoutConfig.create(3, layoutType).
            productSnippetCardResponseData.spanLayoutConfig =
                (product.sectionCount?.takeIf { it != 0 })?.run {
                    SpanLayoutConfig.create(this, product.layoutType)
                }
            // Corner radii and border are pulled out of bgConfig as separate fields, while
            // bgConfig itself is also copied above; with no bgConfig, all three are null.
            productSnippetCardResponseData.topRadius = product.bgConfig?.topRadius
            productSnippetCardResponseData.bottomRadius = product.bgConfig?.bottomRadius
            productSnippetCardResponseData.border = product.bgConfig?.border
            productSnippetCardResponseData.productInfo = product.productInfo
            productSnippetCardResponseData.pricePerUnit = product.pricePerUnit
            productSnippetCardResponseData.topTag = product.topTag
            productSnippetCardResponseData.categoryCta = product.categoryCta
            productSnippetCardResponseData.unavailableViewData = product.unavailableViewData
            productSnippetCardResponseData.aspectRatio = product.aspectRatio
            productSnippetCardResponseData.topRightSelectableIconData =
                product.topRightSelectableIconData
            productSnippetCardResponseData.bundleOfferId = product.bundleOfferId
            return productSnippetCardResponseData
        }
    }
}

/*
 * Converts a parsed product card wrapper into the ProductCardUnboundedV2Data model used for
 * display. transformToCuratedData accepts only this wrapper type, builds the card through
 * toProductCardData, and passes the result to ProductQuantityUpdater before returning it.
 * toProductCardData mostly copies fields one to one. It also derives rounding, border and
 * background colour from bgConfig and turns the section count into a span layout. It converts
 * grouped variants recursively, attaching each variant's tracking data as it goes.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.GroupInfoData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2.ProductCardUnboundedV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.fromBarRatingData
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.daldelia.quickdelivery.common.utils.ProductQuantityUpdater
import com.daldelia.quickdelivery.ui.snippets.data.product.BaseProductCardDataV2Wrapper
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class ProductCardUnboundedV2DataWrapper : BaseProductCardDataV2Wrapper() {

    /**
     * Returns null when data is not a ProductCardUnboundedV2DataWrapper, so no conversion or
     * quantity update happens for other snippet types.
     */
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? = (data as? ProductCardUnboundedV2DataWrapper)?.let {
        val newData = toProductCardData(it)
        // The quantity update runs only after the card, including its converted variants, is fully
        // built, so it sees the final object.
        ProductQuantityUpdater.updateProductQuantities(newData)
        newData
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers of the companion.
         */
        @JvmStatic
        fun toProductCardData(obj: ProductCardUnboundedV2DataWrapper): ProductCardUnboundedV2Data {
            return ProductCardUnboundedV2Data().apply {
                productId = obj.productId
                identificationData = obj.identificationData
                mediaContainer = obj.mediaContainer
                highlights = obj.highlights
                // Stays null when the wrapper has no overlay badge data.
                overlayBadgesMap = obj.overlayBadgesData?.toMap<String?, OverlayBadgeData?>()
                progressBar = obj.progressBar
                brandName = obj.brandName
                displayName = obj.displayName
                variantInfo = obj.variantInfo
                // Each variant whose data is this same wrapper type is converted by a recursive
                // call. Tracking is attached only when that entry has it. Entries of any other
                // type become null and are dropped by filterNotNull, so three variants with one
                // foreign entry give a list of two.
                groupInfo = obj.groupInfo?.let { groupInfoInputData ->
                    GroupInfoData(
                        id = groupInfoInputData.id,
                        actions = groupInfoInputData.actions,
                        variantDataList = groupInfoInputData.variantList?.map { curatedSnippetModel ->
                            ((curatedSnippetModel.data) as? ProductCardUnboundedV2DataWrapper)?.let { toProductCardData(it).also { productCardUnboundedV2Data ->
                                curatedSnippetModel.tracking?.let { trackingData ->
                                    TrackingDataBinder.attachTrackingData(productCardUnboundedV2Data, trackingData)
                                }
                            } }
                        }?.filterNotNull(),
                        variantListKey = groupInfoInputData.variantListKey
                    )
                }
                // Only BarRatingData is converted. A missing rating or any other rating data type
                // leaves rating null.
                rating = obj.rating?.ratingData.let { it as? BarRatingData }?.let { ratingData -> ratingData.fromBarRatingData() }
                badgeContainer = obj.badgeContainer
                inventoryInfo = obj.inventoryInfo
                offer = obj.offer
                promoOffer = obj.promoOffer
                pricingInfo = obj.pricingInfo
                ctaData = obj.ctaData
                metaData = obj.metaData
                bgConfig = obj.bgConfig
                clickAction = obj.clickAction
                secondaryClickActions = obj.secondaryClickActions
                animationType = obj.animationType
                visibleCards = obj.visibleCards
                // A section count of zero means no span layout
                spanLayoutConfig = obj.sectionCount?.toInt()?.takeIf { it!=0 }?.let {
                    // A null section count also leaves spanLayoutConfig null, while a count of 3
                    // yields SpanLayoutConfig.create(3, layoutType).
                    SpanLayoutConfig.create(it, obj.layoutType)
                }
                // These values and bgColorHex below are read out of bgConfig, so a null bgConfig
                // leaves all four null, even though bgConfig itself is still copied above.
                topRadius = obj.bgConfig?.topRadius
                bottomRadius = obj.bgConfig?.bottomRadius
                border = obj.bgConfig?.border
                productInfo = obj.productInfo
                pricePerUnit = obj.pricePerUnit
                topTag = obj.topTag
                categoryCta = obj.categoryCta
                unavailableViewData = obj.unavailableViewData
                aspectRatio = obj.aspectRatio
                topRightSelectableIconData = obj.topRightSelectableIconData
                bundleOfferId = obj.bundleOfferId
                bgColorHex = obj.bgConfig?.colorHex
            }
        }
    }
}

/*
 * Turns a Gson-parsed vertical aspiration product card into
 * ProductCardVerticalAspirationSnippetData for display. transformToCuratedData accepts only this
 * class, builds the snippet through toSnippetData and then passes it to
 * ProductQuantityUpdater.updateProductQuantities. toSnippetData copies the wrapper's fields and
 * calls itself for every grouped variant that is also of this class, so a card and its variants
 * are built the same way.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.GroupInfoData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardAspirationV2.ProductCardVerticalAspirationSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.fromBarRatingData
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.common.utils.ProductQuantityUpdater
import com.daldelia.quickdelivery.ui.snippets.data.product.BaseProductCardDataV2Wrapper
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.io.Serializable

/**
 * imageHeightFactor, read from "image_height_factor", is the only field of its own and goes to the
 * snippet's constructor.
 */
class ProductCardTypeVerticalAspirationDataWrapper(
    @SerializedName("image_height_factor")
    @Expose
    val imageHeightFactor: Float? = null
) : BaseProductCardDataV2Wrapper(), Serializable {

    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? {
        // Other data types return null; for this type, quantities are updated on the finished
        // snippet, after all fields are copied.
        if (data is ProductCardTypeVerticalAspirationDataWrapper) {
            return toSnippetData(data).also {
                ProductQuantityUpdater.updateProductQuantities(it)
            }
        }
        return null
    }

    companion object {
        /**
         * The field assignments sit inside ProductQuantityUpdater.run, so that object is also an
         * implicit receiver within the block; the variants built here get tracking attached but no
         * quantity update of their own.
         */
        fun toSnippetData(data: ProductCardTypeVerticalAspirationDataWrapper): ProductCardVerticalAspirationSnippetData =
            ProductCardVerticalAspirationSnippetData(data.imageHeightFactor).apply {
                ProductQuantityUpdater.run {
                    productId = data.productId
                    identificationData = data.identificationData
                    mediaContainer = data.mediaContainer
                    highlights = data.highlights
                    // Copies the badge map into a new map; a missing map stays null.
                    overlayBadgesMap = data.overlayBadgesData?.toMap<String?, OverlayBadgeData?>()
                    progressBar = data.progressBar
                    brandName = data.brandName
                    displayName = data.displayName
                    variantInfo = data.variantInfo
                    // Each variant snippet whose data is this class is converted recursively and
                    // receives that snippet's tracking data. Entries of other types are dropped,
                    // and a missing variant list leaves variantDataList null.
                    groupInfo = data.groupInfo?.let {
                        GroupInfoData(
                            actions = it.actions,
                            id = it.id,
                            variantDataList = it.variantList
                                ?.mapNotNull { snippet ->
                                    (snippet.data as? ProductCardTypeVerticalAspirationDataWrapper)
                                        ?.let { data ->
                                            return@mapNotNull toSnippetData(data).apply {
                                                snippet.tracking?.run { TrackingDataBinder.attachTrackingData(this@apply, this) }
                                            }
                                        }

                                    // Reached only when the variant's data is not this wrapper
                                    // class.
                                    return@mapNotNull null
                                }
                                ?.let { list -> ArrayList(list) },
                            variantListKey = it.variantListKey
                        )
                    }
                    // Only bar-style rating data is converted; any other rating kind leaves rating
                    // null.
                    rating = (data.rating?.ratingData as? BarRatingData)
                        ?.let { it.fromBarRatingData() }
                    badgeContainer = data.badgeContainer
                    inventoryInfo = data.inventoryInfo
                    offer = data.offer
                    promoOffer = data.promoOffer
                    pricingInfo = data.pricingInfo
                    ctaData = data.ctaData
                    metaData = data.metaData
                    bgConfig = data.bgConfig
                    clickAction = data.clickAction
                    secondaryClickActions = data.secondaryClickActions
                    animationType = data.animationType
                    visibleCards = data.visibleCards
                    // A section count of zero means no span layout
                    spanLayoutConfig = data.sectionCount
                        ?.takeIf { it != 0 }
                        ?.let {
                            // For example, sectionCount 2 creates a span layout of 2 with the
                            // given layoutType; a null count also leaves spanLayoutConfig null.
                            SpanLayoutConfig.create(it, data.layoutType)
                        }
                    // Radii and border are read out of bgConfig here, in addition to bgConfig
                    // itself being passed through whole above.
                    topRadius = data.bgConfig?.topRadius
                    bottomRadius = data.bgConfig?.bottomRadius
                    border = data.bgConfig?.border
                    productInfo = data.productInfo
                    pricePerUnit = data.pricePerUnit
                    topTag = data.topTag
                    categoryCta = data.categoryCta
                    unavailableViewData = data.unavailableViewData
                    aspectRatio = data.aspectRatio
                    topRightSelectableIconData = data.topRightSelectableIconData
                    bundleOfferId = data.bundleOfferId
                }
            }
    }
}

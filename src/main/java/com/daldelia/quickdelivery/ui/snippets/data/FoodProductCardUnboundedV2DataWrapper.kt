/*
 * Maps an unbounded V2 food product card wrapper, parsed from JSON, onto
 * FoodProductCardUnboundedV2Data for display. transformToCuratedData casts the incoming item,
 * converts it with the private toFoodProductCardData extension and then passes the result to
 * ProductQuantityUpdater.updateProductQuantities. The extension sets the wrapper's own four
 * fields, plus the rating, through the constructor. It copies most fields inherited from
 * BaseProductCardDataV2Wrapper through assignments and reshapes a few of them. It also calls
 * itself for each grouped variant, so nested variants are built the same way.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.base.data.BGradientColorData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.GroupInfoData
import com.calvizo.calvizoCommonsKit.ui.customviews.labeledProgressBar.LabeledProgressData
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.item.BulletPointItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.FoodProductCardUnboundedV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.fromBarRatingData
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.common.utils.ProductQuantityUpdater
import com.daldelia.quickdelivery.ui.snippets.data.product.BaseProductCardDataV2Wrapper
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class FoodProductCardUnboundedV2DataWrapper(
    @SerializedName("descriptions")
    @Expose
    val descriptions: List<BulletPointItemData>? = null,
    @SerializedName("bg_gradient")
    @Expose
    val bgGradientColorData: BGradientColorData? = null,
    @SerializedName("side_spacing")
    @Expose
    val sideSpacing: Int? = null,
    @SerializedName("labeled_progress")
    @Expose val labeledProgressData: LabeledProgressData? = null
) : BaseProductCardDataV2Wrapper() {
    /**
     * Returns null for any argument that is not this wrapper type. Only the top-level card goes
     * through ProductQuantityUpdater here; its converted variants do not.
     */
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? =
        (data as? FoodProductCardUnboundedV2DataWrapper)?.toFoodProductCardData()?.apply {
            ProductQuantityUpdater.updateProductQuantities(this)
        }

    companion object {
        /**
         * Sets only five fields through the constructor and the rest inside apply.
         * ratingSnippetItemData keeps the wrapper's rating object as it is, while the rating
         * property further down is converted separately.
         */
        private fun FoodProductCardUnboundedV2DataWrapper.toFoodProductCardData(): FoodProductCardUnboundedV2Data =
            FoodProductCardUnboundedV2Data(
                ratingSnippetItemData = rating,
                descriptions = descriptions,
                bgGradientColorData = bgGradientColorData,
                sideSpacing = sideSpacing,
                labeledProgressData = labeledProgressData
            ).apply {
                // These six assignments sit in a run block with ProductQuantityUpdater as its
                // receiver, and each source value is read from the wrapper through the labelled
                // this. A null overlayBadgesData leaves overlayBadgesMap null rather than making
                // an empty map.
                ProductQuantityUpdater.run {
                    productId = this@toFoodProductCardData.productId
                    identificationData = this@toFoodProductCardData.identificationData
                    mediaContainer = this@toFoodProductCardData.mediaContainer
                    highlights = this@toFoodProductCardData.highlights
                    overlayBadgesMap = this@toFoodProductCardData.overlayBadgesData?.toMap<String?, OverlayBadgeData?>()
                    progressBar = this@toFoodProductCardData.progressBar
                }

                brandName = this@toFoodProductCardData.brandName
                displayName = this@toFoodProductCardData.displayName
                variantInfo = this@toFoodProductCardData.variantInfo

                // Rebuilds group info from the wrapper's group. Each variant whose data is also a
                // FoodProductCardUnboundedV2DataWrapper is converted recursively, variants of any
                // other type are dropped by mapNotNull, and the results are collected into an
                // ArrayList. A null variantList gives a null variantDataList, and a null groupInfo
                // gives null.
                groupInfo = this@toFoodProductCardData.groupInfo?.run {
                    GroupInfoData(
                        id = id,
                        actions = actions,
                        variantDataList = variantList
                            ?.mapNotNull { variant ->
                                (variant.data as? FoodProductCardUnboundedV2DataWrapper)?.let {
                                    it.toFoodProductCardData().apply {
                                        // Tracking is attached to the converted variant card only
                                        // when the variant carries tracking data. Here this@apply
                                        // is the new card and this is the tracking object.
                                        variant.tracking?.run {
                                            TrackingDataBinder.attachTrackingData(
                                                this@apply,
                                                this
                                            )
                                        }
                                    }
                                }
                            }?.toCollection(arrayListOf()),
                        variantListKey = variantListKey
                    )
                }

                // Only BarRatingData is converted; any other rating type, or a missing rating,
                // leaves rating null.
                rating = (this@toFoodProductCardData.rating?.ratingData as? BarRatingData)?.let {
                    it.fromBarRatingData()
                }

                badgeContainer = this@toFoodProductCardData.badgeContainer

                inventoryInfo = this@toFoodProductCardData.inventoryInfo

                offer = this@toFoodProductCardData.offer

                promoOffer = this@toFoodProductCardData.promoOffer

                pricingInfo = this@toFoodProductCardData.pricingInfo

                ctaData = this@toFoodProductCardData.ctaData

                metaData = this@toFoodProductCardData.metaData

                bgConfig = this@toFoodProductCardData.bgConfig

                clickAction = this@toFoodProductCardData.clickAction

                secondaryClickActions = this@toFoodProductCardData.secondaryClickActions

                animationType = this@toFoodProductCardData.animationType

                visibleCards = this@toFoodProductCardData.visibleCards

                // A sectionCount of zero is treated like null, so no span config is made. For
                // example, sectionCount 2 gives SpanLayoutConfig.create(2, layoutType), while 0 or
                // null gives null.
                spanLayoutConfig = this@toFoodProductCardData.sectionCount?.let {
                    if (it == 0) null else it
                }?.let {
                    SpanLayoutConfig.Companion.create(
                        it,
                        this@toFoodProductCardData.layoutType
                    )
                }

                // The two radii, the border and, further down, bgColorHex all come from bgConfig,
                // so a null bgConfig leaves all four null.
                topRadius = this@toFoodProductCardData.bgConfig?.topRadius
                bottomRadius = this@toFoodProductCardData.bgConfig?.bottomRadius

                border = this@toFoodProductCardData.bgConfig?.border

                productInfo = this@toFoodProductCardData.productInfo

                pricePerUnit = this@toFoodProductCardData.pricePerUnit

                topTag = this@toFoodProductCardData.topTag

                categoryCta = this@toFoodProductCardData.categoryCta

                unavailableViewData = this@toFoodProductCardData.unavailableViewData
                aspectRatio = this@toFoodProductCardData.aspectRatio

                topRightSelectableIconData = this@toFoodProductCardData.topRightSelectableIconData

                bundleOfferId = this@toFoodProductCardData.bundleOfferId

                bgColorHex = this@toFoodProductCardData.bgConfig?.colorHex
            }
    }
}

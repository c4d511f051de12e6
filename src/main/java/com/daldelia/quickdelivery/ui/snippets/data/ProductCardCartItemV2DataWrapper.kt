/*
 * Converts a Gson-parsed cart product card into the CartItemProductCardData that is rendered.
 * transformToCuratedData accepts only this class and copies its fields onto a new card. Along the
 * way it rebuilds the image container, maps bgConfig to radii and colours, picks a CTA from
 * ctaData.type and flattens overlay badges into a list. Finally it hands the card and the current
 * cart items to ItemUpdaterHelper.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.ProductCtaStyles
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.snippets.data.product.BaseProductCardDataV2Wrapper
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Adds a padding value read from the "padding" key to the shared product card fields, and passes
 * it straight to the card's constructor.
 */
class ProductCardCartItemV2DataWrapper(
    @SerializedName("padding")
    @Expose
    var padding: String? = null
) : BaseProductCardDataV2Wrapper() {
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? {
        // Any other UniversalRvData type yields null rather than a card.
        if (data !is ProductCardCartItemV2DataWrapper) return null

        return CartItemProductCardData(
            padding = data.padding
        ).apply {
            identificationData = data.identificationData
            // Only the first media item whose type is "image" and whose mediaData is an ImageData
            // is used; otherwise mediaContainer stays null. Transparency is derived from the
            // container alpha: alpha 0.4 gives 1.0 − 0.4 = 0.6, and a missing alpha counts as 1.0,
            // giving 0.
            mediaContainer = data.mediaContainer
                ?.items
                ?.find { it.type == IMAGE_TYPE }
                ?.mediaData
                .let { it as? ImageData }
                ?.let {
                    MediaContainer(
                        cornerRadius = data.mediaContainer?.cornerRadius,
                        imageData = ImageData(
                            url = it.url,
                            width = it.width,
                            height = it.height,
                            aspectRatio = it.aspectRatio,
                            backgroundColorHex = it.backgroundColorHex,
                            bgColor = it.bgColor,
                            clickAction = it.clickAction,
                            transparency = 1.0f - (data.mediaContainer?.alpha ?: 1.0f),
                            border = data.mediaContainer?.border
                        )
                    )
                }
            displayName = data.displayName
            badgeContainer = data.badgeContainer
            clickAction = data.clickAction
            secondaryClickActions = data.secondaryClickActions
            visibleCards = data.visibleCards
            topRadius = data.bgConfig?.topRadius
            bottomRadius = data.bgConfig?.bottomRadius
            bgColor = data.bgConfig?.color
            bgColorHex = data.bgConfig?.colorHex
            promoOfferText = data.promoOffer
            // Both pricing wrappers are always created, even when pricingInfo or its value is
            // null.
            totalNormalPriceData = BaseProductCardData.PricingData(data.pricingInfo?.price)
            totalMrpData = BaseProductCardData.PricingData(data.pricingInfo?.mrp)
            // "stepper" also fills stepperData and uses the default add-to-cart style. "custom"
            // passes the custom CTA payload. "notify_me" sets notifyMe and leaves bCtaData null.
            // Any other type, or missing ctaData, also gives null.
            bCtaData = when (data.ctaData?.type) {
                "stepper" -> {
                    stepperData = data.ctaData?.stepperData
                    BCtaData(ProductCtaStyles.atc_default, text = null, icon = null, countType = data.ctaData?.countType)
                }

                "custom" -> {
                    BCtaData(
                        ProductCtaStyles.custom,
                        null,
                        null,
                        data.ctaData?.customCtaData?.data,
                        data.ctaData?.countType
                    )
                }

                "notify_me" -> {
                    notifyMe = data.ctaData?.notifyMeData?.copy()
                    // Both notify-me states are set to the small stepper size, whatever size the
                    // source carried.
                    notifyMe?.apply {
                        notifiedUiState?.size = StepperSize.SMALL
                        nonNotifiedUiState?.size = StepperSize.SMALL
                    }
                    null
                }

                else -> null
            }
            variant = BaseProductCardData.ProductVariant(data.variantInfo?.primaryVariantData?.text)
            border = data.bgConfig?.border
            // Each corner takes its own radius here, matching the fields set just above from
            // bgConfig.
            snippetConfig = SnippetConfig(
                topRadius = data.bgConfig?.topRadius,
                bottomradius = data.bgConfig?.bottomRadius
            )
            highlights = data.highlights
            productId = data.productId
            // Collects the map's non-null values in key iteration order; a missing map gives an
            // empty list, never null.
            overlayBadgeData = data.overlayBadgesData
                ?.let { it.keys.mapNotNullTo(ArrayList()) { k -> it[k] } }
                ?: ArrayList()
            // Runs after every field is set, so the helper receives the complete card; if the cart
            // has no value yet, this step is skipped.
            CartManager.cartItems.value?.run { ItemUpdaterHelper.triggerUpdates(this@apply, ItemsQuantityUpdaterData(this)) }
        }
    }

    companion object {
        private const val IMAGE_TYPE = "image"
    }
}

/*
 * Turns a Product into a ProductCardTypeUnboundedData card by pairing it with a
 * ProductCardTypeUnboundedDataWrapper template: styling and layout come from the template, while
 * name, prices, image, badges, actions and state come from the product. createSnippet first passes
 * the template and tracking data through cloneSerializable. It then writes product values into the
 * text and image objects of that result and attaches those same objects to the new card. Last, it
 * reads the product's cart quantity, builds tracking properties from it and hands everything to
 * applyTracking from BaseSnippetCreatorFactory. A non-Product input or a null template copy yields
 * null.
 */
package com.daldelia.quickdelivery.ui.factory.creator

import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.models.base.ITemplateTracking
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCard.ProductCardTypeUnboundedData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.getProductState
import com.calvizo.calvizoCommonsKit.utils.extensions.spacingToPx
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.CartActionHelper
import com.daldelia.quickdelivery.base.tracking.ProductTrackingHelper
import com.daldelia.quickdelivery.ui.factory.base.BaseSnippetCreatorFactory
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardTypeUnboundedDataWrapper
import com.daldelia.quickdelivery.ui.transformers.buildStepperDataFromExisting
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ProductCardTypeUnboundedDataCreator : BaseSnippetCreatorFactory<Any?>() {

    override fun createSnippet(
        data: ITemplateTracking,
        template: UniversalRvData,
        trackingData: BaseTrackingData?,
    ): Any? {
        // Any data that is not a Product gives no card, so callers must handle a null result.
        val productItem = data as? Product ?: return null
        val commonUtils = CommonUtils
        val productCardTypeUnboundedDataWrapper =
            with(commonUtils) {
                (template as? ProductCardTypeUnboundedDataWrapper).cloneSerializable(
                    ProductCardTypeUnboundedDataWrapper::class.java,
                )
            } as ProductCardTypeUnboundedDataWrapper?
        val templateTrackingData =
            with(commonUtils) {
                // The tracking data goes through the same cloneSerializable call, and
                // applyTracking receives this result rather than the trackingData argument.
                trackingData.cloneSerializable(
                    BaseTrackingData::class.java,
                )
            } as BaseTrackingData?

        val wrapper = productCardTypeUnboundedDataWrapper ?: return null

        //Update values in Rating Data
        val ratingData = wrapper.rating?.ratingData
        // Only a BarRatingData gets the product's rating value and title; any other rating type
        // keeps what the template set and is still attached to the card through wrapper.rating
        // below.
        if (ratingData is BarRatingData) {
            ratingData.value = productItem.rating?.value
            ratingData.tagText?.text = productItem.rating?.title
        }

        val mappedData =
            ProductCardTypeUnboundedData().also {
                it.productId = productItem.productId?.toString()
                // A missing image URL is written as an empty string rather than null.
                it.mediaContainer =
                    MediaContainer(
                        imageData = wrapper.imageData?.apply { url = productItem.imageUrl ?: "" },
                    )
                // The product name goes into displayName when the template has one; nameData is
                // used only when displayName is null, and with neither the card has no name.
                it.displayName = wrapper.displayName?.apply { text = productItem.name }
                    ?: wrapper.nameData?.apply {
                        text = productItem.name
                    }
                it.variant =
                    BaseProductCardData.ProductVariant(
                        textVariantData = wrapper.variantData?.apply { text = productItem.unit },
                        showVariantDropdown = wrapper.showVariantDropdown,
                    )
                // Both prices use the same price-format string resource, but the selling price is
                // cut to its whole part first, so 49.9 shows as 49, while the MRP keeps its own
                // toString form.
                it.mrpData = wrapper.mrpData?.apply { text = String.format(ResourceUtils.getString(R.string.qd_price_format), productItem.mrp.toString()) }
                it.normalPriceData = wrapper.normalPriceData?.apply { text = String.format(ResourceUtils.getString(R.string.qd_price_format), productItem.price?.toInt().toString()) }
                it.offerTagData = wrapper.offerTagData?.apply { tagText?.text = productItem.offer }
                it.merchantType = productItem.merchantType
                it.secondaryClickActions = productItem.secondaryClickActions
                // Corner radius and elevation are template spacing values converted to pixels by
                // spacingToPx.
                it.cornerRadius = wrapper.cornerRadius.spacingToPx()
                it.elevation = wrapper.elevation.spacingToPx()
                it.showBorder = wrapper.showBorder

                val nextAvailableTitle = productItem.nextAvailableAt?.nextAvailableTitle
                val nextAvailableText = productItem.nextAvailableAt?.nextAvailableText
                // The next-availability line appears only when both title and text are non-empty,
                // and they are joined with no separator, so title "Back " and text "at 6" give
                // "Back at 6".
                it.nextAvailableAtData =
                    if (productItem.nextAvailableAt != null &&
                        !nextAvailableText.isNullOrEmpty() &&
                        !nextAvailableTitle.isNullOrEmpty()
                    ) {
                        TextData("$nextAvailableTitle$nextAvailableText")
                    } else {
                        null
                    }
                it.showClickAnimation = true
                it.bgColor = wrapper.BgColor
                // Falls back to an IdentificationData built from the product ID; notifyMeActions
                // below reads this field, so this line must run first.
                it.identificationData = productItem.identificationData ?: IdentificationData(productItem.productId.toString(), null)
                it.bCtaData = productItem.cta
                it.clickAction = productItem.clickAction
                it.cardBackgroundGradient = ViewBackgroundUtils.buildGradientColorData(productItem.gradientHexColorList)
                it.productOfferStripData = productItem.productOfferModel
                it.badgeContainer =
                    BaseProductCardData.BadgeContainerData(
                        items = productItem.productBadges,
                    )
                it.clickAnimation = wrapper.clickAnimation
                it.topRightSelectableIconData = productItem.favouriteData?.applyGlobalAppStoreChanges()
                it.notifyMeActions = CartUtils.buildNotifyMeActions(it.identificationData?.id)
                it.productState = productItem.getProductState()
                it.merchantId = productItem.merchantId?.toString()
                it.overlayBadgeData = productItem.overlayBadgeData
                // The stepper merges the product with the template's own stepper data through
                // buildStepperDataFromExisting.
                it.stepperData = buildStepperDataFromExisting(productItem, wrapper.stepperData)
                // Without a visibleCard value in the template, 2.8 is used.
                it.visibleCards = wrapper.visibleCard ?: 2.8f
                it.rating = wrapper.rating
                // A ready uiConfig in the template wins; otherwise one is assembled from the
                // template's separate line, brand and rating settings.
                it.uiConfig = wrapper.uiConfig ?: BaseProductCardData.UIConfig(
                    fixedLines = wrapper.fixedLines,
                    defaultBrandVisibility = wrapper.defaultBrandVisibility,
                    defaultRatingVisibility = wrapper.defaultRatingVisibility,
                    defaultRatingConfig = wrapper.defaultRatingConfig,
                )
            }

        // The current cart quantity of this product is read after the card is built and goes,
        // together with the product, into the tracking properties.
        val productQuantity = CartActionHelper.getItemQuantity(productItem.productId)
        val trackingMap = ProductTrackingHelper.productProperties(productItem, productQuantity)

        applyTracking(mappedData, productItem, templateTrackingData, trackingMap)

        return mappedData
    }

}

/*
 * Turns a Product into a bounded horizontal product card. Styling pieces such as layout config,
 * text and image data objects, colours, radii and stepper settings come from a
 * ProductCardBoundedHorizontalDataWrapper template. These are filled with the product's own name,
 * unit, image, prices, offer, badges and actions. Template text objects are edited on the object
 * returned by cloneSerializable and then attached to a new card. Tracking is applied last, with
 * product properties and the cart quantity merged into the common attributes.
 */
package com.daldelia.quickdelivery.ui.factory.creator

import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.models.base.ITemplateTracking
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardBoundedHorizontal.ProductCardBoundedHorizontalData
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.getProductState
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.CartActionHelper
import com.daldelia.quickdelivery.base.tracking.ProductTrackingHelper
import com.daldelia.quickdelivery.ui.factory.base.BaseSnippetCreatorFactory
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardBoundedHorizontalDataWrapper
import com.daldelia.quickdelivery.ui.transformers.buildStepperDataFromExisting
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ProductCardBoundedHorizontalDataCreator: BaseSnippetCreatorFactory<Any?>() {
    override fun createSnippet(data: ITemplateTracking, template: UniversalRvData, data1: BaseTrackingData?): ProductCardBoundedHorizontalData? {

        var productToShow: ProductCardBoundedHorizontalData? = null

        // Only Product items are handled; anything else, or a template that is not this wrapper,
        // returns null.
        if (data is Product) {
            (with(CommonUtils) { (template as? ProductCardBoundedHorizontalDataWrapper).cloneSerializable(ProductCardBoundedHorizontalDataWrapper::class.java) } as ProductCardBoundedHorizontalDataWrapper?)?.let {
                val tracking = with(CommonUtils) { data1.cloneSerializable(BaseTrackingData::class.java) } as BaseTrackingData?
                val identificationData = data.identificationData?: IdentificationData(data.productId.toString(), null)
                // Starts a new card from the template's layout config. Every other field is copied
                // below one by one, so a new template field has no effect until it is assigned
                // here.
                val snippetDataToShow = ProductCardBoundedHorizontalData(snippetLayoutConfig = it.snippetLayoutConfig)

                snippetDataToShow.topRightIcon = data.topRightIcon

                val image = it.imageData?.let { imageData ->
                    imageData.url = data.imageUrl?: ""
                    imageData
                }
                snippetDataToShow.mediaContainer = MediaContainer(imageData = image)

                val displayName = it.nameData?.let { name ->
                    name.text = data.name
                    name
                }
                snippetDataToShow.displayName = displayName

                val variantText = it.variantData?.let { variantData ->
                    variantData.text = data.unit
                    variantData
                }
                snippetDataToShow.variant = BaseProductCardData.ProductVariant(textVariantData = variantText, showVariantDropdown = it.showVariantDropdown)

                val mrpData = it.mrpData?.let { mrpData ->
                    if (data.mrp != null && data.price != null && data.mrp!!.toInt() > data.price!!.toDouble()) {
                        mrpData.text = String.format(ResourceUtils.getString(R.string.qd_mrp_strike_format), data.mrp!!.toInt().toString())
                        mrpData
                    } else {
                        null
                    }
                }
                snippetDataToShow.mrpData = mrpData

                val normalPriceData = it.normalPriceData?.let { normalPriceData ->
                    if (data.price != null) {
                        // The price is shown as a whole number by converting to Double and then
                        // truncating to Int, so 99.9 is shown as 99. A null price clears the price
                        // text data.
                        normalPriceData.text = String.format(ResourceUtils.getString(R.string.qd_price_format), data.price!!.toDouble().toInt().toString())
                        normalPriceData
                    } else {
                        null
                    }
                }
                snippetDataToShow.normalPriceData = normalPriceData

                // Only the tag text changes; the tag object from the template result is attached
                // even when the offer is null.
                it.offerTagData?.let { offerData ->
                    offerData.tagText?.text = data.offer
                }
                snippetDataToShow.offerTagData = it.offerTagData

                snippetDataToShow.merchantType = data.merchantType
                snippetDataToShow.productId = data.productId?.toString()
                snippetDataToShow.secondaryClickActions = data.secondaryClickActions
                snippetDataToShow.showClickAnimation = true
                snippetDataToShow.bgColor = it.bgColor
                snippetDataToShow.identificationData = identificationData
                snippetDataToShow.bCtaData = data.cta
                snippetDataToShow.clickAction = data.clickAction
                snippetDataToShow.badgeContainer = BaseProductCardData.BadgeContainerData(items = data.productBadges)
                snippetDataToShow.clickAnimation = it.clickAnimation
                snippetDataToShow.topRightSelectableIconData = data.favouriteData?.applyGlobalAppStoreChanges()
                // Notify-me actions are keyed by the same id used for identification, including
                // the fallback.
                snippetDataToShow.notifyMeActions = CartUtils.buildNotifyMeActions(identificationData.id)
                snippetDataToShow.productState = data.getProductState()
                snippetDataToShow.merchantId = data.merchantId?.toString()
                snippetDataToShow.overlayBadgeData = data.overlayBadgeData
                // Stepper data is built from the product together with the template's stepper
                // settings.
                snippetDataToShow.stepperData = buildStepperDataFromExisting(data, it.stepperData)
                snippetDataToShow.visibleCards = it.visibleCards
                // Item-level elevation and corner radius win; otherwise the layout config's
                // elevation and top radius are used.
                snippetDataToShow.elevation = it.elevation ?: it.snippetLayoutConfig?.elevation
                snippetDataToShow.showBorder = true
                snippetDataToShow.border = it.snippetLayoutConfig?.border
                snippetDataToShow.cornerRadius = it.cornerRadius ?: it.snippetLayoutConfig?.topRadius
                snippetDataToShow.topRadius = it.snippetLayoutConfig?.topRadius
                snippetDataToShow.bottomRadius = it.snippetLayoutConfig?.bottomRadius

                // The current cart quantity is read here and passed with the product properties
                // into the tracking's common attributes.
                val qty = CartActionHelper.getItemQuantity(data.productId)
                applyTracking(snippetDataToShow, data, tracking, ProductTrackingHelper.productProperties(data, qty))

                productToShow = snippetDataToShow
            }
        }

        return productToShow
    }


}

/*
 * Builds an unbounded product card from a product and the widget's card properties. One apply
 * block maps names, images, prices, tags, click action and state. Span layout and the bottom call
 * to action come from the model, and everything else comes from the product.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCard.ProductCardTypeUnboundedData
import com.calvizo.calvizoCommonsKit.utils.extensions.getProductState
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.productToDbEntity
import com.daldelia.quickdelivery.ui.widgets.common.models.ProductCardPropertiesModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

object ProductCardDataTransformer {

    @JvmStatic
    fun toProductCardData(
        selectedProduct: Product,
        model: ProductCardPropertiesModel,
    ): ProductCardTypeUnboundedData {
        return ProductCardTypeUnboundedData().apply {
            productId = selectedProduct.productId.toString()
            displayName = TextData(selectedProduct.name)
            mediaContainer =
                MediaContainer(imageData = ImageData(selectedProduct.imageUrl.orEmpty()))
            variant =
                BaseProductCardData.ProductVariant(TextData(selectedProduct.unit), null, false)
            // The next-availability line shows only when both title and text are non-empty. They
            // are joined with no separator, so title "Back " and text "tomorrow" give "Back
            // tomorrow".
            val nextAvailableText = selectedProduct.nextAvailableAt?.nextAvailableText
            val nextAvailableTitle = selectedProduct.nextAvailableAt?.nextAvailableTitle
            nextAvailableAtData = when {
                !nextAvailableText.isNullOrEmpty() && !nextAvailableTitle.isNullOrEmpty() ->
                    TextData(
                        selectedProduct.nextAvailableAt?.nextAvailableTitle +
                                selectedProduct.nextAvailableAt?.nextAvailableText
                    )

                else -> null
            }
            // Both prices use the same format string. MRP is printed as it is, while the selling
            // price is cut to an integer, so 49.9 shows as 49.
            mrpData = TextData(
                String.format(ResourceUtils.getString(R.string.qd_price_format), selectedProduct.mrp.toString())
            )
            normalPriceData = TextData(
                String.format(ResourceUtils.getString(R.string.qd_price_format), selectedProduct.price?.toInt().toString())
            )
            // Spaces become line breaks, so "20% OFF" shows on two lines. A null or empty offer
            // gives no tag.
            offerTagData = TagData(TextData(selectedProduct.offer?.replace(' ', '\n')))
                .takeIf { selectedProduct.offer.isNullOrEmpty().not() }

            stepperData = buildStepperDataFromExisting(selectedProduct, null)
            // This tag is built even when the product has no ETA tag; it then holds null text and
            // no image.
            etaTagData = TagData(
                TextData(selectedProduct.etaTag?.text),
                image = selectedProduct.etaTag?.iconImageURI?.let { ImageData(it) }
            )
            // A missing product id falls back to 0 here.
            clickAction = ActionItemData(
                null,
                productToDbEntity(selectedProduct),
                selectedProduct.productId?.toInt() ?: 0,
            )
            spanLayoutConfig = model.spanLayoutConfig
            // Identification holds the product id as a string, or null when the id is absent.
            identificationData = IdentificationData(selectedProduct.productId?.toString(), null)

            // The source product stays on the card, along with its merchant type and merchant id.
            parentProduct = selectedProduct
            merchantType = selectedProduct.merchantType
            showBorder = true
            bCtaData = model.bCtaData
            productOfferStripData = selectedProduct.productOfferModel
            topRightSelectableIconData = selectedProduct.favouriteData?.applyGlobalAppStoreChanges()
            showClickAnimation = true
            productState = selectedProduct.getProductState()
            merchantId = selectedProduct.merchantId?.toString()

            overlayBadgeData = selectedProduct.overlayBadgeData
            visibleCards = 2.8f
        }
    }
}

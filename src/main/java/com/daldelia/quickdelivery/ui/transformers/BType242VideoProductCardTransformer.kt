/*
 * Maps a BType242 widget to exactly one VideoProductCardData. The card is first created with its
 * details flag and background colour, and the product fields are then assigned one by one from
 * productData: name, image with the widget's video, unit, MRP and price, offer and ETA tags, click
 * action, ids and stepper. Both prices go through the qd_price_format string resource.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typevideoproductcard.VideoProductCardData
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.productToDbEntity
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType242Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType242VideoProductCardTransformer : WidgetRvMapper<BaseWidgetData> {

    /**
     * Always returns one card. showProductDetails is false when productData is missing, and the card's
     * text and ids then come out null.
     */
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<VideoProductCardData> {
        // A non-null payload of another type makes this cast throw ClassCastException; a null
        // payload leaves productData null.
        val data242 = data.data as BType242Data?
        val productData = data242?.productData
        val cartActions = data.triggerActions
        val baseProductCardData = VideoProductCardData(
            showProductDetails = productData != null,
            cardBackgroundColor = data.layoutConfig?.bgColor
        )

        baseProductCardData.displayName =
            TextData(
                text = productData?.name,
                sizeData = TextSizeData("medium", "200")
            )

        // The image URL falls back to an empty string so ImageData always gets a non-null value,
        // while the video is taken from the payload even when productData is missing.
        baseProductCardData.mediaContainer =
            MediaContainer(imageData = ImageData(productData?.imageUrl.orEmpty()),
                videoData = data242?.videoData)

        baseProductCardData.variant =
            BaseProductCardData.ProductVariant(
                textVariantData =
                    TextData(
                        text = productData?.unit,
                        color = ColorData("grey", "800"),
                        sizeData = TextSizeData("regular", "200")
                    )
            )
        // The MRP is formatted as is, but the price below is truncated with toInt, so a price of
        // 99.9 reaches the format as "99".
        baseProductCardData.mrpData = TextData(
            text = productData?.mrp?.let { mrp -> String.format(
                ResourceUtils.getString(R.string.qd_price_format), mrp.toString()
            ) },
            sizeData = TextSizeData("semibold", "200")
        )

        baseProductCardData.normalPriceData = TextData(
            text = productData?.price?.let { price -> String.format(
                ResourceUtils.getString(R.string.qd_price_format),
                price.toInt().toString()
            ) },
            sizeData = TextSizeData("semibold", "200")
        )

        val offerTagData = TagData(
            TextData(
                text = productData?.offer,
                sizeData = TextSizeData("bold", "100"),
            ),
        )

        // The offer tag is kept only when the offer text is neither null nor empty.
        baseProductCardData.offerTagData =
            if (productData?.offer.isNullOrEmpty()) null else offerTagData

        baseProductCardData.inventory = productData?.inventory

        // The ETA tag is always built, even with null text; its image is added only when an icon
        // URI exists.
        baseProductCardData.etaTagData = TagData(
            TextData(text = productData?.etaTag?.text),
            image = productData?.etaTag?.iconImageURI?.let { ImageData(it) }
        )

        // A missing product id falls back to 0 for the action identifier.
        baseProductCardData.clickAction = ActionItemData(
            actionData = productData?.productToDbEntity(),
            actionIdentifier = productData?.productId ?: 0
        )

        baseProductCardData.identificationData =
            IdentificationData(productData?.productId?.toString(), null)

        baseProductCardData.parentProduct = productData
        baseProductCardData.merchantType = productData?.merchantType

        // The stepper is built only when product data exists; otherwise it stays null.
        baseProductCardData.stepperData =  productData?.let {buildStepperDataFromExisting(it, null) }
        baseProductCardData.productId = productData?.productId?.toString()

        return listOf(baseProductCardData)
    }
}

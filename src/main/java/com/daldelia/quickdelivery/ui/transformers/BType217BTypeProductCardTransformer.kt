/*
 * Turns a product-card widget into a flat list of recycler rows: an optional header row, one
 * ProductCardType2Data per product, then an optional footer row. The background colour comes from
 * the widget's layout config. That config is saved in the layoutConfig field at the start of each
 * call and read again inside the product loop, so an instance keeps the config of the last widget
 * it mapped. Each card is built from a chosen variant of the product. Dropdown visibility, the
 * parent product and the offer strip come from the product itself.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.productcardtype2.ProductCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.productToDbEntity
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.WidgetRvMapper.ColorResolver
import com.daldelia.quickdelivery.ui.widgets.BType217Data
import com.daldelia.quickdelivery.ui.widgets.common.models.ProductCardPropertiesModel
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType217BTypeProductCardTransformer : WidgetRvMapper<BaseWidgetData> {

    /**
     * Overwritten by every toUniversalRvData call before the product loop reads it, so a later
     * read sees the config of the most recently mapped widget.
     */
    var layoutConfig: LayoutConfig? = null

    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        layoutConfig = data.layoutConfig

        // Shared by the header and the footer; whether it is null also decides whether the footer
        // gets margins.
        val bgColor = ColorResolver.resolveColor(data.layoutConfig?.bgColor)
        val dataList = mutableListOf<UniversalRvData>()
        // data.data must be a BType217Data or null; any other type makes this cast throw
        // ClassCastException. A null payload skips every block below and returns an empty list.
        val parentData = (data.data as BType217Data?)
        parentData?.header?.let {
            // No image is shown when the header has no imageUrl; a present URL gets a rounded
            // image with a grey placeholder.
            val imageData = it.imageUrl?.let { url ->
                ImageData(
                    imageUrl = url,
                    imageType = ImageType.ROUNDED,
                    placeholderColor = ColorData(color = "grey", shade = "100")
                )
            }
            val headerData = ImageTextDataTypeHeader(
                imageData = imageData,
                titleData = TextData(text = it.title),
                subtitleData = TextData(text = it.subtitle1),
                leftUnderlinedSubtitleData = TextData(text = it.subtitle2),
                rightIconData = IconData(
                    iconFont = it.rightIcon,
                    iconSize = R.dimen.iconfont_size_bit_bigger,
                    iconData = ColorData(color = "black", shade = "900")
                ),
                bgColor = bgColor,
                clickAction = ActionItemData(actionData = CalvizoDeeplinkActionData(it.deeplink))
            )
            dataList.add(headerData)
        }
        // A null or empty products list adds no cards, leaving at most the header and footer rows.
        parentData?.products?.forEach { productData ->
            val propertiesModel = ProductCardPropertiesModel(
                spanLayoutConfig = SpanLayoutConfig.create(2, "grid"),
                bCtaData = productData.cta
            )
            // Resolves the same layoutConfig stored at the top of this call, so it matches
            // bgColor; it drives the corner radius and border below.
            val cardBgColor = ColorResolver.resolveColor(layoutConfig?.bgColor)

            // Picks the first variantInfo entry whose productId equals defaultProductId, falling
            // back to the product itself when variantInfo is null or nothing matches. For example,
            // with variants 11, 12 and 13 and default 12, the card shows variant 12's name, image
            // and prices.
            val variant = productData.variantInfo?.find { productVariant -> productVariant.productId == productData.defaultProductId }
                ?: productData

            val productCardType2Data = ProductCardType2Data().apply {
                productId = variant.productId?.toString()
                displayName = TextData(
                    variant.name,
                    textSize = TextSizeData("medium", "200"),
                    colorData = ColorData(color = "black", shade = "900")
                )
                mediaContainer = MediaContainer(
                    imageData = ImageData(
                        url = variant.imageUrl ?: "",
                        width = ResourceUtils.getDimensionPixelOffset(R.dimen.qd_size_156),
                        height = ResourceUtils.getDimensionPixelOffset(R.dimen.qd_size_156)
                    )
                )
                // The dropdown shows only when variantInfo has two or more entries; a null list
                // counts as one, so 3 variants give true and null gives false.
                this.variant = BaseProductCardData.ProductVariant(
                    textVariantData = TextData(
                        text = variant.unit,
                        colorData = ColorData(
                            color = "grey",
                            shade = "800"
                        ),
                        textSize = TextSizeData("regular", "200")
                    ),
                    showVariantDropdown = (productData.variantInfo?.size ?: 1) > 1
                )
                isSoldOut = variant.isSoldOut
                val nextAvailableAt = variant.nextAvailableAt
                val nextAvailableText = nextAvailableAt?.nextAvailableText
                val nextAvailableTitle = variant.nextAvailableAt?.nextAvailableTitle
                // Set only when both title and text are non-null and non-empty, joined by one
                // space: title "Back in" and text "2 days" become "Back in 2 days". Otherwise the
                // field is null.
                nextAvailableAtData = if (nextAvailableAt != null && nextAvailableText != null &&
                    nextAvailableText.isNotEmpty() && variant.nextAvailableAt != null &&
                    nextAvailableTitle != null && nextAvailableTitle.isNotEmpty()) {
                    TextData("${variant.nextAvailableAt?.nextAvailableTitle} ${variant.nextAvailableAt?.nextAvailableText}")
                } else {
                    null
                }
                // Both prices are filled into the qd_price_format string resource. The MRP is
                // inserted as it is, while the selling price first goes through toInt, which drops
                // any fractional part.
                mrpData = TextData(
                    String.format(
                        ResourceUtils.getString(R.string.qd_price_format),
                        variant.mrp.toString()
                    ),
                    textSize = TextSizeData("regular", "100"),
                    colorData = ColorData(color = "grey", shade = "600")
                )
                normalPriceData = TextData(
                    String.format(
                        ResourceUtils.getString(R.string.qd_price_format),
                        variant.price?.toInt().toString()
                    ),
                    textSize = TextSizeData("semibold", "200"),
                    colorData = ColorData(color = "black", shade = "900")
                )
                // takeIf leaves the offer tag null when the offer text is null or empty.
                offerTagData = TagData(
                    text = TextData(variant.offer)
                ).takeIf { !variant.offer.isNullOrEmpty() }
                inventory = variant.inventory
                this.bgColor = cardBgColor
                // Unlike the offer tag, the ETA tag is always created, even when etaTag is null;
                // an icon is attached only when an icon URI exists.
                etaTagData = TagData(
                    text = TextData(variant.etaTag?.text),
                    iconImage = variant.etaTag?.iconImageURI?.let { imageUrl ->
                        ImageData(
                            imageUrl
                        )
                    }
                )
                // A card with a resolved background gets 8dp rounded corners and no border.
                // Without one it gets square corners and showBorder true, so each card has either
                // a fill or an outline.
                cornerRadius = if (cardBgColor != null) {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.radius_8dp).toFloat()
                } else {
                    0f
                }
                elevation = 0f
                // The click carries the variant as converted by productToDbEntity, with the
                // variant's productId as request code, or 0 when it is null.
                clickAction = ActionItemData(
                    actionData = productToDbEntity(variant),
                    requestCode = variant.productId ?: 0
                )
                secondaryClickActions = null
                spanLayoutConfig = propertiesModel.spanLayoutConfig
                identificationData = IdentificationData(variant.productId?.toString(), null)
                // Holds the whole product, including its variantInfo, rather than the chosen
                // variant.
                parentProduct = productData
                merchantType = variant.merchantType
                showClickAnimation = false
                showBorder = cardBgColor == null
                bCtaData = propertiesModel.bCtaData
                inventoryText = variant.inventoryText
                merchantId = variant.merchantId?.toString()
                stepperData = buildStepperDataFromExisting(product = variant, null)
                productOfferStripData = productData.productOfferModel
                shouldRemoveStateListAnimator = true
            }

            dataList.add(productCardType2Data)
        }
        // The footer, when present, is added last to the returned list
        parentData?.footer?.let {
            // Uses the same bgColor as the header. Margins from the dimension resources are
            // applied only when that colour resolved to non-null; otherwise layoutConfigData is
            // null.
            val footerData = ImageTextSnippetDataTypeFooter(
                titleData = TextData(text = it.text),
                highlightedTitleData = TextData(text = it.highlightedText),
                titleRightIconData = IconData(
                    iconFont = it.icon,
                    iconSize = com.zomato.ui.lib.R.dimen.iconfont_size_medium,
                    iconData = ColorData(color = "black", shade = "900")
                ),
                bgColor = bgColor,
                clickAction = ActionItemData(actionData = CalvizoDeeplinkActionData(it.deeplink)),
                layoutConfigData = if (bgColor != null) {
                    LayoutConfigData(
                        marginStart = R.dimen.qd_padding_16,
                        marginEnd = com.zomato.ui.lib.R.dimen.sushi_spacing_loose,
                        marginTop = com.zomato.ui.lib.R.dimen.sushi_spacing_base,
                        marginBottom = com.zomato.ui.lib.R.dimen.sushi_spacing_base,
                    )
                } else {
                    null
                }
            )
            dataList.add(footerData)
        }
        return dataList
    }
}

/*
 * Turns one widget model into a single horizontal carousel of product cards. toUniversalRvData
 * stores the widget's layoutConfig in a field, builds one card per product through
 * transformToVerticalCalvizoProductCard, and wraps the cards in a BHorizontalContainerData with
 * background, gradient and radius settings. The card builder reads that layoutConfig field for
 * background colour and visible card count, so it relies on toUniversalRvData having set the field
 * first. The card type "product_card_type_6" yields a ProductCardTypeUnboundedData, and any other
 * value yields a ProductCardType2Data.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCard.ProductCardTypeUnboundedData
import com.calvizo.calvizoCommonsKit.ui.snippets.productcardtype2.ProductCardType2Data
import com.calvizo.calvizoCommonsKit.utils.extensions.getProductState
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.productToDbEntity
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.daldelia.quickdelivery.ui.widgets.common.models.ProductCardPropertiesModel
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.superkvi.KVIPdpData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType21BTypeHorizontalProductCardTransformer : WidgetRvMapper<BaseWidgetData> {
    /**
     * Shared between the two methods: it is rewritten on every toUniversalRvData call and read
     * while cards are built, and it stays null until the first call.
     */
    var layoutConfig: LayoutConfig? = null

    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<BHorizontalContainerData> {
        // This must run before the product loop, because the card builder reads layoutConfig for
        // bgColor, elevation and visibleCards.
        layoutConfig = data.layoutConfig
        // The as-cast expects the payload to be a KVIPdpData or null, and a null payload gives a
        // null radius.
        val snippetBottomRadius =
            (data.data as KVIPdpData?)?.snippetConfig?.bottomradius
        // The hex string from the layout config becomes colour data, and it is null when either
        // the config or its bgColor is missing.
        val bgColor = data.layoutConfig?.bgColor?.let { ColorUtils.hexToColorData(it) }
        val snippetGradientConfigData = data.data?.snippetGradientConfigData

        val products = mutableListOf<BaseProductCardData>()
        // With no products the loop adds nothing, and the container is still built around an empty
        // list.
        data.data?.products?.nonEmptyOrNull()?.forEach { product ->
            val spanCount = data.gridSpan?.let { (12 / it.toInt()) } ?: 1
            val spanLayoutConfig =
                SpanLayoutConfig.create(spanCount, "carousel")
            products.add(
                transformToVerticalCalvizoProductCard(
                    ProductCardPropertiesModel(
                        spanLayoutConfig = spanLayoutConfig,
                        bCtaData = product.cta,
                        productCardType = data.data.productCardType
                    ),
                    product
                )
            )
        }

        val containerData = BHorizontalContainerData(
            items = products,
            identificationData = (data.data?.identificationData),
            bgColor = bgColor,
            snippetBorderGradientConfigData = snippetGradientConfigData,
            snippetBackgroundConfigData = data.data?.snippetBackgroundConfigData?.copy(
                bottomRadius = (data.data as KVIPdpData?)?.snippetBackgroundConfigData?.bottomRadius
            ),
            bottomRadius = snippetBottomRadius
        )

        // When a snippetConfig is present, its top radius, bottom radius and highlight data are
        // written over the container after construction.
        data.data?.let { kviData ->
            val config = kviData.snippetConfig
            config?.run {
                containerData.topRadius = config.topRadius
                containerData.bottomRadius = config.bottomradius
                containerData.highlightData = config.highlightData
            }
        }

        // Always returns a list of exactly one container, whatever the number of products.
        return mutableListOf(containerData)
    }

    /**
     * Resolves the variant to show, then fills one of two card types. Both branches share the
     * name, image, unit, price, offer, ETA, stepper and state fields, but they differ in click
     * action, background, elevation, badges and the default visible card count.
     */
    private fun transformToVerticalCalvizoProductCard(
        model: ProductCardPropertiesModel,
        parentProduct: Product
    ): BaseProductCardData {

        val isType6 = model.productCardType == "product_card_type_6"

        val ctaData = model.bCtaData
        val spanLayoutConfig = model.spanLayoutConfig

        // Use the variant matching the default product id, if there is one
        val product = parentProduct.variantInfo?.find {
            it.productId == parentProduct.defaultProductId
        } ?: parentProduct

        return if (isType6) {
            ProductCardTypeUnboundedData().apply {
                // Because this is a string template, a null productId becomes the text null here,
                // while the type 2 branch keeps it null.
                productId = "${product.productId}"
                displayName = TextData(product.name)
                mediaContainer = MediaContainer(
                    imageData = ImageData(imageUrl = product.imageUrl.orEmpty())
                )
                variant =
                    BaseProductCardData.ProductVariant(TextData(product.unit), null, false)
                // Both parts must be non-empty, and they are joined with no separator, so title
                // "Back " and text "at 6" give "Back at 6".
                nextAvailableAtData =
                    if (!product.nextAvailableAt?.nextAvailableText.isNullOrEmpty() &&
                        !product.nextAvailableAt?.nextAvailableTitle.isNullOrEmpty()
                    ) {
                        TextData(
                            "${product.nextAvailableAt?.nextAvailableTitle}${product.nextAvailableAt?.nextAvailableText}"
                        )
                    } else {
                        null
                    }
                // The MRP is formatted as given, while the selling price is cut by toInt, so 49.9
                // shows as 49.
                mrpData = TextData(
                    ResourceUtils.getString(R.string.qd_price_format).format("${product.mrp}")
                )
                normalPriceData = TextData(
                    ResourceUtils.getString(R.string.qd_price_format).format("${product.price?.toInt()}")
                )
                // Each space becomes a line break, so "20% OFF" renders as "20%" over "OFF". A
                // null or empty offer gives no tag.
                offerTagData = product.offer?.takeIf { it.isNotEmpty() }?.let {
                    TagData(
                        textData = TextData(it.replace(' ', '\n'))
                    )
                }

                this.stepperData = buildStepperDataFromExisting(
                    product = product,
                    data = null
                )
                // The tag object is always created, with null text and no icon when the product
                // has no etaTag.
                etaTagData = TagData(
                    textData = TextData(product.etaTag?.text),
                    iconData = product.etaTag?.iconImageURI?.let {
                        ImageData(
                            imageUrl = it
                        )
                    }
                )

                // This card takes the widget's background colour, while the type 2 card sets
                // bgColor to null.
                bgColor = layoutConfig?.bgColor?.let { ColorUtils.hexToColorData(it) }

                // The product's own click action is preferred. Otherwise one is built from the
                // product's cart entity, with productId 0 when the id is null.
                clickAction = product.clickAction ?: ActionItemData(
                    actionData = product.productToDbEntity(),
                    productId = product.productId ?: 0,
                )
                secondaryClickActions = null
                this.spanLayoutConfig = spanLayoutConfig
                identificationData = IdentificationData(product.productId?.toString(), null)
                this.parentProduct = product
                merchantType = product.merchantType
                showBorder = true
                bCtaData = ctaData
                productOfferStripData = product.productOfferModel
                topRightSelectableIconData = product.favouriteData?.applyGlobalAppStoreChanges()
                showClickAnimation = true
                productState = product.getProductState()
                merchantId = product.merchantId?.toString()
                overlayBadgeData = product.overlayBadgeData
                // This replaces the IdentificationData assigned earlier in this block, because the
                // last assignment wins.
                identificationData = product.identificationData
                // Without a layout value this card defaults to 3.3 visible cards, against 2.2 for
                // the type 2 card.
                visibleCards = layoutConfig?.visibleCards?.toFloat() ?: 3.3f
            }

        } else {
            ProductCardType2Data().apply {
                productId = product.productId?.toString()
                groupId = model.groupId
                displayName = TextData(product.name)
                mediaContainer = MediaContainer(
                    imageData = ImageData(imageUrl = product.imageUrl.orEmpty())
                )
                variant =
                    BaseProductCardData.ProductVariant(TextData(product.unit), null, false)
                nextAvailableAtData =
                    if (!product.nextAvailableAt?.nextAvailableText.isNullOrEmpty() &&
                        !product.nextAvailableAt?.nextAvailableTitle.isNullOrEmpty()
                    ) {
                        TextData(
                            "${product.nextAvailableAt?.nextAvailableTitle}${product.nextAvailableAt?.nextAvailableText}"
                        )
                    } else {
                        null
                    }
                mrpData = TextData(
                    ResourceUtils.getString(R.string.qd_price_format).format("${product.mrp}")
                )
                normalPriceData = TextData(
                    ResourceUtils.getString(R.string.qd_price_format).format("${product.price?.toInt()}")
                )
                offerTagData = product.offer?.takeIf { it.isNotEmpty() }?.let {
                    TagData(
                        textData = TextData(it.replace(' ', '\n'))
                    )
                }
                etaTagData = TagData(
                    textData = TextData(product.etaTag?.text),
                    iconData = product.etaTag?.iconImageURI?.let {
                        ImageData(
                            imageUrl = it
                        )
                    }
                )
                this.inventory = product.inventory

                bgColor = null
                // The elevation comes from the layout config when it is set, and otherwise from
                // the regular elevation dimension, while the corner radius is always the 16dp
                // resource.
                elevation = layoutConfig?.elevation?.toFloat() ?: ResourceUtils.getDimen(R.dimen.elevation_regular).toFloat()
                cornerRadius = ResourceUtils.getDimen(R.dimen.radius_16dp).toFloat()

                // Unlike type 6, this card always builds its click action from the cart entity and
                // ignores product.clickAction.
                clickAction = ActionItemData(
                    actionData = product.productToDbEntity(),
                    productId = product.productId ?: 0,
                )
                this.spanLayoutConfig = spanLayoutConfig
                identificationData = IdentificationData(product.productId?.toString(), null)
                this.parentProduct = product
                merchantType = product.merchantType
                showBorder = true
                bCtaData = ctaData
                topRightSelectableIconData = product.favouriteData?.applyGlobalAppStoreChanges()
                // The badges are passed from the product unchanged.
                badgeContainer =
                    BaseProductCardData.BadgeContainerData(items = product.productBadges)
                productState = product.getProductState()
                merchantId = product.merchantId?.toString()
                overlayBadgeData = product.overlayBadgeData
                stepperData = buildStepperDataFromExisting(
                    product = product,
                    data = null
                )
                this.productOfferStripData = product.productOfferModel
                visibleCards = layoutConfig?.visibleCards?.toFloat() ?: 2.2f
            }

        }
    }

}

/*
 * Builds one horizontal carousel of product cards from a widget whose objects carry KVIData. For
 * every non-empty product group in every such object, it takes the group's first product and swaps
 * in its default variant when one matches. It then fills a ProductCardType2Data with name, image,
 * unit, prices, tags, click action and stepper. The widget's layoutConfig is stored in a field at
 * the start of each call and read back for each card's background, so the field holds the latest
 * call's value. Objects whose data is not KVIData add nothing.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.productcardtype2.ProductCardType2Data
import com.calvizo.calvizoCommonsKit.utils.extensions.getProductState
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.productToDbEntity
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.ProductCardPropertiesModel
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.superkvi.KVIData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType77BTypeHorizontalProductCardTransformer : WidgetRvMapper<BaseWidgetData> {
    /**
     * Overwritten at the start of each toUniversalRvData call; every card reads its bgColor from
     * it.
     */
    var layoutConfig: LayoutConfig? = null
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<BHorizontalContainerData> {
        layoutConfig = data.layoutConfig
        // Background for the container, resolved from the same bgColor that the cards use below.
        val bgColor = WidgetRvMapper.ColorResolver.resolveColor(data.layoutConfig?.bgColor)
        val itemData = mutableListOf<ProductCardType2Data>()
        data.objects?.forEach { widgetModel ->
            val kviData = widgetModel.data
            if (kviData is KVIData) {
                // Each grouped list becomes one card, built from its first product; an empty group
                // is skipped.
                val list = kviData.products
                list?.forEach { products ->
                    var product = products.firstOrNull() ?: return@forEach
                    // Turns a column count into span units out of 12. For example, gridSpan 3
                    // gives 4 and gridSpan 2 gives 6. With no gridSpan, each card spans 1.
                    val spanSize = data.gridSpan?.let { 12 / it.toInt() } ?: 1
                    val productCardProps = ProductCardPropertiesModel(
                        spanLayoutConfig = SpanLayoutConfig.create(
                            spanSize,
                            "carousel"
                        ),
                        bCtaData = product.cta
                    )
                    // Resolved once per card, but always from the same widget-level bgColor, so
                    // all cards share one color.
                    val productCardBGColor =
                        WidgetRvMapper.ColorResolver.resolveColor(
                            layoutConfig?.bgColor,
                        )

                    // Show the default variant when the product lists one
                    product = product.variantInfo?.find {
                        // If variantInfo is null or no variant's productId equals
                        // defaultProductId, the group's first product is kept.
                        it.productId == product.defaultProductId
                    } ?: product

                    itemData.add(
                        ProductCardType2Data().apply {
                            productId = product.productId?.toString()
                            displayName = TextData(product.name)
                            mediaContainer = MediaContainer(
                                imageData = ImageData(
                                    product.imageUrl.orEmpty()
                                )
                            )
                            variant = BaseProductCardData.ProductVariant(
                                textVariantData = TextData(
                                    product.unit,
                                    ColorData("grey", "800"),
                                    TextSizeData("regular", "200")
                                )
                            )
                            // Shown only when both the title and the text are non-empty. For
                            // example, title "Back" and text "at 6 PM" are joined with a space
                            // into "Back at 6 PM"; otherwise the field is null.
                            nextAvailableAtData =
                                if (product.nextAvailableAt != null && product.nextAvailableAt?.nextAvailableText?.isNotEmpty() == true &&
                                    product.nextAvailableAt != null && product.nextAvailableAt?.nextAvailableTitle?.isNotEmpty() == true
                                ) {
                                    TextData("${product.nextAvailableAt?.nextAvailableTitle} ${product.nextAvailableAt?.nextAvailableText}")

                                } else {
                                    null
                                }
                            // The mrp is inserted in its own string form. The selling price below
                            // is cut down by toInt(), so a price of 49.9 shows as 49.
                            mrpData = TextData(
                                String.format(
                                    ResourceUtils.getString(R.string.qd_price_format),
                                    "${product.mrp}"
                                ),
                                ColorData("grey", "600"),
                                TextSizeData("regular", "100")
                            )
                            normalPriceData = TextData(
                                String.format(
                                    ResourceUtils.getString(R.string.qd_price_format),
                                    "${product.price?.toInt()}"
                                ),
                                ColorData("black", "900"),
                                TextSizeData("semibold", "200")
                            )
                            // takeIf drops the tag when offer is null or empty.
                            offerTagData = TagData(TextData(product.offer))
                                .takeIf { !product.offer.isNullOrEmpty() }
                            inventory = product.inventory
                            this.bgColor = productCardBGColor
                            etaTagData = TagData(
                                text = TextData(product.etaTag?.text),
                                iconData = product.etaTag?.iconImageURI?.let { ImageData(it) }
                            )

                            elevation = ResourceUtils.getDimensionPixelOffset(R.dimen.elevation_regular).toFloat()
                            cornerRadius = ResourceUtils.getDimensionPixelOffset(R.dimen.radius_16dp).toFloat()
                            // A tap carries the entity built by productToDbEntity; a missing
                            // productId becomes id 0.
                            clickAction = ActionItemData(
                                actionData = product.productToDbEntity(),
                                id = product.productId ?: 0
                            )
                            secondaryClickActions = null
                            spanLayoutConfig = productCardProps.spanLayoutConfig
                            // Reuses the productId string, which is null when the id is missing.
                            identificationData =
                                IdentificationData(product.productId?.toString(), null)
                            // When a default variant matched, this holds that variant rather than
                            // the group's first product.
                            parentProduct = product
                            merchantType = product.merchantType
                            showBorder = true
                            bCtaData = productCardProps.bCtaData
                            productState = product.getProductState()
                            topRightSelectableIconData =
                                product.favouriteData?.applyGlobalAppStoreChanges()
                            merchantId = product.merchantId?.toString()
                            overlayBadgeData = product.overlayBadgeData
                            stepperData = buildStepperDataFromExisting(
                                product,
                                null
                            )
                            visibleCards = 2.2f
                        }
                    )
                }
            }
        }
        // Always a single container. If there are no KVIData objects or no non-empty groups, its
        // items list is empty.
        return listOf(BHorizontalContainerData(items = itemData, bgColor = bgColor))
    }
}

/*
 * Turns a product widget into one bordered grid container that holds an optional header and a
 * single horizontal row of product cards. Each product in the KVIPdpData list is replaced by its
 * default variant when one matches. It is then converted by ProductCardDataTransformer with a span
 * derived from gridSpan, and tagged with tracking data that pairs the parent meta with the child
 * meta at the same index. Exactly one GridContainerData is always returned, with empty items when
 * there is neither a header nor any product.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.safeList
import com.daldelia.quickdelivery.base.tracking.SnippetTrackingMeta
import com.daldelia.quickdelivery.base.tracking.transformers.BType265TrackingTransformer
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.WidgetTransformers
import com.daldelia.quickdelivery.ui.screens.productListing.helpers.ProductSpacingConfiguration
import com.daldelia.quickdelivery.ui.widgets.common.models.ProductCardPropertiesModel
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.superkvi.KVIPdpData
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType265TypeGridContainerTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // Despite its name, this list becomes the outer container's items: the header first, then
        // the card row.
        val emptyWidgetList = ArrayList<UniversalRvData>()
        val widgetHeader: ImageTextDataTypeHeader? = WidgetTransformers.createHeader(data, true)
        widgetHeader?.let { emptyWidgetList.add(it) }

        val snippetList = arrayListOf<UniversalRvData>()
        // Tracking meta is built once per widget. Its parent part is shared by every card and by
        // the row, and its child list is read per product.
        val trackingMeta = BType265TrackingTransformer().transform(data)

        (data.data as KVIPdpData?)?.products?.safeList()?.forEachIndexed { index, productTemp: Product ->
            val spanLayoutConfig = SpanLayoutConfig.create(data.gridSpan?.let { 12 / it } ?: 1, "carousel")
            val productCardType = data.data.productCardType
            // The span reaches the card through this model: 12 divided by gridSpan with integer
            // division, so a gridSpan of 3 gives 4, 5 gives 2, and a missing gridSpan gives 1. The
            // card type comes from the widget, so it is the same for every product.
            val productCardPropertiesModel = ProductCardPropertiesModel(spanLayoutConfig = spanLayoutConfig,
                bCtaData = productTemp.cta,
                productCardType = productCardType)


            var product = productTemp
            data.triggerActions
            // Prefer the variant marked as the default one, if it is listed
            productTemp.variantInfo?.apply {
                // When variantInfo is null or no variant's productId equals defaultProductId, the
                // listed product itself is used.
                firstOrNull { it.productId == productTemp.defaultProductId }?.let {
                    product=it
                }
            }
            val productCardData =  if (productCardPropertiesModel.productCardType == "product_card_type_6") {
                ProductCardDataTransformer.toProductCardData(product, productCardPropertiesModel)
            } else {
                ProductCardDataTransformer.toProductCardData(product, productCardPropertiesModel)
            }
            // The child meta is looked up by the product's position, so the child tracking list is
            // expected to follow the order of the products.
            productCardData.trackingDataList =
                WidgetTransformers.createTrackingData(SnippetTrackingMeta(
                    trackingMeta.parentWidgetTrackingMeta,
                    trackingMeta.childWidgetsTrackingMeta?.let { CommonUtils.getSafely(index, it) }
                ))

            productCardData.apply { snippetList.add(this) }
        }

        // The row is built only when at least one card exists, and it carries only the parent
        // tracking meta.
        val gridContainerType = if (snippetList.isNotEmpty()) {
            BHorizontalContainerData(
                items = snippetList
            ).also {
                it.trackingDataList = WidgetTransformers.createTrackingData(SnippetTrackingMeta(
                    trackingMeta.parentWidgetTrackingMeta))
            }
        } else null
        gridContainerType?.let { emptyWidgetList.add(it) }
        // The widget id becomes the identification data only when the widget supplies none. The
        // stroke width and grey color are fixed.
        return listOf(
            GridContainerData(
                items = emptyWidgetList,
                layoutConfig = ContainerLayoutConfig(
                    cornerRadius = data.data?.radius,
                    strokeWidth = 0.5f,
                    strokeColor = ColorData("grey", "200")
                ),
                bgColorHex = data.data?.bgColorHex,
                spacingConfiguration = ProductSpacingConfiguration(data.layoutConfig),
                identificationData = data.data?.identificationData
                    ?: IdentificationData(data.data?.widgetId, null)
            )
        )
    }
}

/*
 * Builds tracking metadata for a product list widget: one child entry for each product plus a
 * parent entry with ProductShelfWidgetShown and ProductShelfWidgetClicked. Children are made first
 * in a loop that derives a WidgetMeta from each product and uses it for the child widget and entry
 * source maps. After the loop, the parent maps come from model.tracking. Child order in the result
 * follows the product list order.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.calvizo.calvizoCommonsKit.utils.extensions.toNonNullList
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductTrackingHelper
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType217Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType217TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {

    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        val children = ArrayList<BaseTrackingData>()
        // model.data must be null or a BType217Data; any other non-null type makes this cast
        // throw. When data or its products list is null, products is null, the loop is skipped and
        // an empty child list is returned.
        val widgetData = model.data as BType217Data?
        val products = widgetData?.products?.toNonNullList()

        // position is the zero-based index, so the first product gets position 0 and the third
        // gets 2.
        products?.forEachIndexed { index, product ->
            val widgetMeta = WidgetMeta(
                id = product.productId.toString(),
                name = product.name,
                title = product.brand,
                position = index
            )
            // A new map is made for each product, keyed by action name, with each key mapping to
            // the event name sent for that action. This widget includes a CUSTOM_CTA entry mapped
            // to BuyNowClicked.
            val trackingColorData = hashMapOf<String, HashMap<String, String>>().apply {
                put("ADD_TO_CART", hashMapOf("event_name" to AnalyticsEvent.ProductAdded.event))
                put("REMOVE_FROM_CART", hashMapOf("event_name" to AnalyticsEvent.ProductRemoved.event))
                put("NOTIFY_ME", hashMapOf("event_name" to AnalyticsEvent.NotifyMeClicked.event))
                put("CUSTOM_CTA", hashMapOf("event_name" to AnalyticsEvent.BuyNowClicked.event))
                put("PRODUCT_FAVORITE_ICON", hashMapOf("event_name" to AnalyticsEvent.ProductFavouriteIconClicked.event))
                put("DISABLED_ADD_TO_CART", hashMapOf("event_name" to "Insufficient Inventory Atc Clicked"))
            }
            val widgetMap = AnalyticsHelper.buildWidgetMap(widgetMeta, isChild = true)
            // The impression map holds the product's mrp and price next to the event name.
            val shownMap = hashMapOf<String, Any?>(
                "event_name" to AnalyticsEvent.ProductShown.event,
                "mrp" to product.mrp,
                "price" to product.price
            )
            val clickedMap = ProductTrackingHelper.productClickedParams(product, 1)
            val entrySourceMap = AnalyticsHelper.buildEntrySourceMap(widgetMeta, isChild = true)
            // cta_type is null when the product has no cta or the cta has no style.
            val miscMap = hashMapOf<String, Any?>(
                "cta_type" to product.cta?.style?.name,
                "product_id" to product.productId
            )

            val baseData = BaseTrackingData(
                widgetMeta = widgetMap,
                impressionMap = shownMap,
                clickMap = clickedMap,
                entrySourceMap = entrySourceMap,
                misc = miscMap,
                colorData = trackingColorData
            )
            // Children are appended in loop order, so child i matches product i.
            children.add(baseData)
        }

        // The parent maps use model.tracking's widgetMeta, not the product-derived ones built in
        // the loop.
        val widgetMap = AnalyticsHelper.buildWidgetMap(model.tracking?.widgetMeta, isChild = false)
        val entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, isChild = false)
        val shownMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.ProductShelfWidgetShown.event)
        val clickedMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.ProductShelfWidgetClicked.event)

        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = widgetMap,
                impressionMap = shownMap,
                clickMap = clickedMap,
                entrySourceMap = entrySourceMap
            ),
            childWidgetsTrackingMeta = children
        )
    }
}

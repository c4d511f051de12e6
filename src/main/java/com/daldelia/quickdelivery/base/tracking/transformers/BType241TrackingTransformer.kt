/*
 * Produces tracking metadata for a slider of promotion products. transform walks the promotion
 * items in model.data and builds one BaseTrackingData per product, each with its own widget map,
 * click properties, entry source, product id and interaction events. It then wraps these as the
 * child list of a parent entry that carries only the slider's impression event. Child order
 * follows the order of promotionItems.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductTrackingHelper
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType241Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType241TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // The cast requires model.data to be a BType241Data or null. Null data or null
        // promotionItems skips the loop and returns an empty child list, while any other data type
        // throws ClassCastException.
        val trackingList = arrayListOf<BaseTrackingData>()
        (model.data as BType241Data?)?.promotionItems?.forEachIndexed { index, item ->
            val product = item.product
            // The last argument turns the zero-based index into a one-based number, so the first
            // item gets 1 and the third gets 3.
            val widgetMeta =
                WidgetMeta(product.productId.toString(), product.name, null, null, product.brand, index + 1)
            // Keys are interaction names. The disabled case uses a literal event name rather than
            // an AnalyticsEvent entry, and LOCKED is the only entry that adds a second key, name,
            // alongside event_name.
            val actionsMap = hashMapOf<String, HashMap<String, Any>>(
                Pair("ADD_TO_CART", hashMapOf(Pair("event_name", AnalyticsEvent.ProductAdded.event))),
                Pair("REMOVE_FROM_CART", hashMapOf(Pair("event_name", AnalyticsEvent.ProductRemoved.event))),
                Pair("DISABLED_ADD_TO_CART", hashMapOf(Pair("event_name", "Insufficient Inventory Atc Clicked"))),
                Pair("LOCKED", hashMapOf(Pair("event_name", AnalyticsEvent.SliderProductWidgetClicked.event), Pair("name","LOCKED")))
            )
            // Item entries pass true to both AnalyticsHelper builders and use buildWidgetMap.
            // Parent entries instead use buildWidgetMapForParent with false. clickMap comes from
            // ProductTrackingHelper with the fixed value 1.
            val baseTrackingData = BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMap(widgetMeta, true),
                clickMap = ProductTrackingHelper.productProperties(product, 1),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(widgetMeta, true),
                commonAttributes = hashMapOf(Pair("product_id", product.productId)),
                interactionsMap = actionsMap
            )
            trackingList.add(baseTrackingData)
        }

        // The parent entry has no click or entry-source map; it only ties the impression event to
        // the widget's own tracking meta.
        val baseTrackingData = BaseTrackingData(
            widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
            impressionMap = hashMapOf(Pair("event_name", AnalyticsEvent.SliderProductsWidgetShown.event))
        )
        return WidgetTrackingMeta(baseTrackingData, trackingList)
    }
}

/*
 * Builds tracking data for a product widget. It merges fixed cart interactions into the model's
 * interaction map, adds a delayed in-view impression next to the immediate shown event, and builds
 * click parameters from the product at position 1. Common attributes combine whatever the model's
 * tracking supplies with the product id taken from the widget data.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductTrackingHelper
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType123Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType123TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {

    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // When the model already has an interactionsMap, the puts below go into that same map, so
        // they replace entries with the same keys and stay there after this call; otherwise a new
        // map is used.
        val eventMap = model.tracking?.interactionsMap ?: HashMap()
        eventMap.put("ADD_TO_CART", hashMapOf("event_name" to AnalyticsEvent.ProductAdded.event))
        eventMap.put("REMOVE_FROM_CART", hashMapOf("event_name" to AnalyticsEvent.ProductRemoved.event))
        eventMap.put("CUSTOM_CTA", hashMapOf("event_name" to AnalyticsEvent.ProductRemoved.event))
        eventMap.put("DISABLED_ADD_TO_CART", hashMapOf("event_name" to "Insufficient Inventory Atc Clicked"))
        val baseTrackingData = BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(widgetMeta = model.tracking?.widgetMeta),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.ProductShown.event),
                delayedImpressionData = BaseTrackingData.DelayedImpressionTrackingData(
                        hashMapOf("event_name" to AnalyticsEvent.ProductInViewShown.event),
                        800L,
                        60
                ),
                clickMap = (model.data as? BType123Data)?.product?.run { ProductTrackingHelper.productClickedParams(this, 1) },
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(widgetMeta = model.tracking?.widgetMeta, isChild = false),
                commonAttributes = HashMap<String, Any?>().also { map ->
                    model.tracking?.commonAttributes?.let {     // commonAttributes is optional
                        map.putAll(it)
                    }
                    // The put comes after putAll, so product_id from the widget data wins over any
                    // product_id in the tracking attributes; without BType123Data it is set to
                    // null.
                    map.put("product_id", (model.data as? BType123Data)?.product?.productId)
                },
                interactionsMap = eventMap
        )
        return WidgetTrackingMeta(baseTrackingData)
    }

}

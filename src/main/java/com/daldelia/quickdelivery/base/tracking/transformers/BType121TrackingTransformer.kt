/*
 * Builds the tracking entry for a tip widget. Besides the fixed shown and clicked events, it
 * supplies an interactions map that ties the TIP_ADDED and TIP_REMOVED keys to their event names.
 * Widget and entry-source maps come from the model's tracking widgetMeta as a parent entry.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType121TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {

    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta? {
        // A fresh map is built on each call; each key maps to a map that holds only event_name.
        val eventMap = HashMap<String, HashMap<String, Any>>()
        eventMap.put("TIP_ADDED", hashMapOf("event_name" to AnalyticsEvent.TipAdded.event))
        eventMap.put("TIP_REMOVED", hashMapOf("event_name" to AnalyticsEvent.TipRemoved.event))
        val baseTrackingData = BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(widgetMeta = model.tracking?.widgetMeta),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.TipWidgetShown.event),
                clickMap = hashMapOf("event_name" to AnalyticsEvent.TipWidgetClicked.event),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(widgetMeta = model.tracking?.widgetMeta, isChild = false),
                interactionsMap = eventMap
        )
        return WidgetTrackingMeta(baseTrackingData)
    }

}

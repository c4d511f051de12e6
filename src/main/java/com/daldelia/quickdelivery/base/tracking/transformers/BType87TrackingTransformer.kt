/*
 * Produces tracking metadata for a BType87 order history widget as a single parent entry with
 * fixed shown and clicked events and no children.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType87TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // No value is read from model.data, so no cast can throw here. Widget and entry-source
        // maps come from the tracking meta, which may be null.
        val data = BaseTrackingData(
            widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
            impressionMap = hashMapOf("event_name" to AnalyticsEvent.OrderHistoryWidgetShown.event),
            clickMap = hashMapOf("event_name" to AnalyticsEvent.OrderHistoryWidgetClicked.event),
            entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false))
        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = data)
    }
}

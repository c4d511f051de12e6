/*
 * Produces a single tracking entry for a filter-key widget, with no item list. Its click map
 * carries the filter-key-clicked event.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType255TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {

        val impressionMap = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta)
        val itemClickMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.FilterKeyClicked.event)
        val itemImpressionEntrySourceMap = AnalyticsHelper.buildEntrySourceMap(
            model.tracking?.widgetMeta, false
        )

        // Among the transformers that call buildWidgetMapForParent, only this one puts the result
        // into impressionMap rather than widgetMeta. It also sets no impression event name.
        return WidgetTrackingMeta(
            BaseTrackingData(
                impressionMap = impressionMap,
                clickMap = itemClickMap,
                entrySourceMap = itemImpressionEntrySourceMap
            )
        )
    }
}

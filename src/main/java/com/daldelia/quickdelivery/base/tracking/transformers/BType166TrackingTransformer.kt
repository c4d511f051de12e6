/*
 * Builds the tracking metadata for the vertical category card as a single parent entry. The
 * model's tracking widgetMeta feeds both the parent widget map and the entry-source map. Fixed
 * card shown and clicked event names fill the impression and click maps.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType166TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        val containerMap = AnalyticsHelper.buildWidgetMapForParent(model?.tracking?.widgetMeta)
        // Each call creates fresh maps, and the class holds no state between calls.
        val impressionMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.VerticalCategoryCardShown.event)
        val clickMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.VerticalCategoryCardClicked.event)
        // isChild false matches the parent widget map above, since both describe the same widget.
        val entrySource = AnalyticsHelper.buildEntrySourceMap(model?.tracking?.widgetMeta, isChild = false)
        val baseTrackingData = BaseTrackingData(
            widgetMeta = containerMap,
            impressionMap = impressionMap,
            clickMap = clickMap,
            entrySourceMap = entrySource
        )
        // Only the parent entry is set; no child list is passed.
        return WidgetTrackingMeta(parentWidgetTrackingMeta = baseTrackingData)
    }
}

/*
 * Builds single-entry tracking metadata carrying the OrderSummaryDetailsShown and
 * OrderSummaryDetailsClicked event names. The star projection WidgetModel<*> lets any widget data
 * type through, since only model.tracking is read. The helper-built widget and entry source maps
 * share that one optional widgetMeta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType211TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {

    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {

        // model.tracking and its widgetMeta may each be missing, and in either case the helper
        // receives null.
        val widgetMap = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta)
        val shownMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.OrderSummaryDetailsShown.event)
        val clickedMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.OrderSummaryDetailsClicked.event)
        val entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, isChild = false)

        // No child list is passed, so the result describes only the widget as a whole.
        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = widgetMap,
                impressionMap = shownMap,
                clickMap = clickedMap,
                entrySourceMap = entrySourceMap
            )
        )
    }
}

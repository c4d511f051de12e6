/*
 * Builds parent-only tracking for the order summary widget. It sets fixed shown and clicked event
 * names, plus widget and entry-source maps from the model's tracking widgetMeta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

/**
 * Accepts any WidgetModel, not only those with CrystalSnippetItemsData, because model.data is
 * never read.
 */
class BType208TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        val containerMap = AnalyticsHelper.buildWidgetMapForParent(model?.tracking?.widgetMeta)
        // The impression and click maps differ only in their event_name value.
        val impressionMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.OrderSummaryWidgetShown.event)
        val clickMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.OrderSummaryWidgetClicked.event)
        // isChild false matches the parent widget map above, since both describe the same widget.
        val entrySource = AnalyticsHelper.buildEntrySourceMap(model?.tracking?.widgetMeta, isChild = false)
        val baseTrackingData = BaseTrackingData(
            widgetMeta = containerMap,
            impressionMap = impressionMap,
            clickMap = clickMap,
            entrySourceMap = entrySource
        )
        // No child entries are passed.
        return WidgetTrackingMeta(parentWidgetTrackingMeta = baseTrackingData)
    }
}

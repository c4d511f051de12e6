/*
 * Builds a parent-only tracking payload for an order details list widget, tagging impressions and
 * clicks with its shown and clicked event names. The model's tracking meta feeds the parent widget
 * map and the entry-source map (isChild false).
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType145TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {

        val identifiers = AnalyticsHelper.buildWidgetMapForParent(
            model.tracking?.widgetMeta
        )

        // Passed by name as parentWidgetTrackingMeta; childWidgetsTrackingMeta is left to its
        // default, so the list gets no per-row records.
        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = identifiers,
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.OrderDetailsListWidgetShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.OrderDetailsListWidgetClicked.event
                ),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(
                    model.tracking?.widgetMeta, isChild = false
                )
            )
        )
    }
}

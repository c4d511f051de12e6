/*
 * Builds a parent-only tracking payload for a promise-time widget, whose impressions and clicks
 * carry the promise time shown and clicked event names. The widget map and the entry-source map,
 * built with isChild false, both come from the model's own tracking meta, so a null tracking field
 * passes null to both helpers; there are no child records.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType144TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {

        val identifiers = AnalyticsHelper.buildWidgetMapForParent(
            model.tracking?.widgetMeta
        )

        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = identifiers,
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.PromiseTimeShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.PromiseTimeClicked.event
                ),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(
                    model.tracking?.widgetMeta, isChild = false
                )
            )
        )
    }
}

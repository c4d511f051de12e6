/*
 * Builds a parent-only tracking payload for a search bar widget, with no child records. The
 * widget's own tracking meta feeds both the parent widget map and, with isChild false, the
 * entry-source map. Impressions and clicks are tagged with the search bar shown and clicked event
 * names.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType136TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {

        val identifiers = AnalyticsHelper.buildWidgetMapForParent(
            model.tracking?.widgetMeta
        )

        // The record is passed positionally as the parent tracking meta.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = identifiers,
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.SearchBarShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.SearchBarClicked.event
                ),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(
                    model.tracking?.widgetMeta, isChild = false
                )
            )
        )
    }
}

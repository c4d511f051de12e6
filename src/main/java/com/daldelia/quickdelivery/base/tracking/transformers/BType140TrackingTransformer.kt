/*
 * Builds a parent-only tracking payload that tags impressions and clicks with the search
 * suggestion shown and clicked event names. Both the widget map and the entry-source map (isChild
 * false) are derived from the model's own tracking meta, and no child records are produced.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType140TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {

        val identifiers = AnalyticsHelper.buildWidgetMapForParent(
            model.tracking?.widgetMeta
        )

        // Uses the same event names as the trending-search widget, but the impression has no
        // suggestion_value list and an entry-source map is attached.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = identifiers,
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.SearchSuggestionShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.SearchSuggestionClicked.event
                ),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(
                    model.tracking?.widgetMeta, isChild = false
                )
            )
        )
    }
}

/*
 * Produces tracking metadata for the tip widget model. One BaseTrackingData holds the parent
 * widget map, impression and click event names, the entry-source map and an interactions map, and
 * transform returns it wrapped in a WidgetTrackingMeta. The model's data is never read, only its
 * tracking widgetMeta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType234TrackingTransformer :
    WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        // Unlike the impression-only transformers, this one also sets interactionsMap, keyed by
        // the strings TIP_ADDED and TIP_REMOVED, each mapping to its own event_name. Any other
        // interaction key has no entry here. The false passed to buildEntrySourceMap matches the
        // other parent-level transformers in this package.
        val baseTrackingData = BaseTrackingData(
            widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
            impressionMap = hashMapOf(
                Pair("event_name", AnalyticsEvent.TipWidgetShown.event)
            ),
            clickMap = hashMapOf(
                Pair("event_name", AnalyticsEvent.TipWidgetClicked.event)
            ),
            entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false),
            interactionsMap = hashMapOf(
                "TIP_ADDED" to hashMapOf(
                    Pair(
                        "event_name",
                        AnalyticsEvent.TipAdded.event
                    )
                ),
                "TIP_REMOVED" to hashMapOf(
                    Pair(
                        "event_name",
                        AnalyticsEvent.TipRemoved.event
                    )
                ),
            )
        )
        return WidgetTrackingMeta(baseTrackingData)
    }
}

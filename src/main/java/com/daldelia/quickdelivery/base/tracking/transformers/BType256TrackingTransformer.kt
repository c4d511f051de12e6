/*
 * Turns a crystal-snippet widget model into one flat tracking record. The parent widget map and
 * the entry-source map both come from the model's tracking widgetMeta. Fixed delivery-instruction
 * shown and clicked event names fill the impression and click maps. The snippet payload is never
 * read, and no sub-widget list is passed.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType256TrackingTransformer : WidgetTrackingTransformer<WidgetModel<CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<CrystalSnippetItemsData>): WidgetTrackingMeta {
        with(model) {
            // A missing tracking hands null to both helpers instead of skipping them. The false
            // flag matches the other parent-level records, while the per-item records in the list
            // transformers pass true.
            return WidgetTrackingMeta(
                BaseTrackingData(
                    // widget data
                    widgetMeta = AnalyticsHelper.buildWidgetMapForParent(tracking?.widgetMeta),

                    // widget event data
                    impressionMap = hashMapOf(
                        "event_name" to AnalyticsEvent.DeliveryInstructionsWidgetShown.event
                    ),
                    clickMap = hashMapOf(
                        "event_name" to AnalyticsEvent.DeliveryInstructionsWidgetClicked.event
                    ),

                    // tracking data
                    entrySourceMap = AnalyticsHelper.buildEntrySourceMap(tracking?.widgetMeta, false)
                )
            )
        }
    }
}

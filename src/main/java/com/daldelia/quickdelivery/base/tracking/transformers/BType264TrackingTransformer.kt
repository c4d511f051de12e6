/*
 * Builds the store-manager snippet's tracking record: a parent widget map and entry-source map
 * from the model's tracking widgetMeta, with fixed shown and clicked event names under
 * "event_name". The crystal snippet payload is never read, and no sub-records are produced.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType264TrackingTransformer : WidgetTrackingTransformer<WidgetModel<CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<CrystalSnippetItemsData>): WidgetTrackingMeta {
        with(model) {
            // A null tracking passes null into both helpers; nothing here short-circuits on
            // missing tracking. The false flag matches the other parent-level entry sources.
            return WidgetTrackingMeta(
                BaseTrackingData(
                    // widget data
                    widgetMeta = AnalyticsHelper.buildWidgetMapForParent(tracking?.widgetMeta),

                    // widget event data
                    impressionMap = hashMapOf(
                        "event_name" to AnalyticsEvent.StoreManagerSnippetShown.event
                    ),
                    clickMap = hashMapOf(
                        "event_name" to AnalyticsEvent.StoreManagerSnippetClicked.event
                    ),

                    // tracking data
                    entrySourceMap = AnalyticsHelper.buildEntrySourceMap(tracking?.widgetMeta, false)
                )
            )
        }
    }
}

/*
 * Builds the order-rating snippet's tracking record from the model's tracking widgetMeta alone,
 * never touching the crystal snippet payload. Only an impression event name is set.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType257TrackingTransformer : WidgetTrackingTransformer<WidgetModel<CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<CrystalSnippetItemsData>): WidgetTrackingMeta {
        with(model) {
            // clickMap is left out, so BaseTrackingData's default applies and this record carries
            // no click event name of its own. The entry source uses the false flag, like the other
            // parent-level records.
            return WidgetTrackingMeta(
                BaseTrackingData(
                    // widget data
                    widgetMeta = AnalyticsHelper.buildWidgetMapForParent(tracking?.widgetMeta),

                    // widget event data
                    impressionMap = hashMapOf(
                        "event_name" to AnalyticsEvent.OrderRatingSnippetShown.event
                    ),

                    // tracking data
                    entrySourceMap = AnalyticsHelper.buildEntrySourceMap(tracking?.widgetMeta, false)
                )
            )
        }
    }
}

/*
 * Builds the tracking entry for a bill details widget: one parent-level BaseTrackingData with
 * fixed shown and clicked event names. Its widget and entry-source maps are taken from the model's
 * tracking widgetMeta, and no children or interactions are involved.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType118TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta? {
        // When model.tracking is null, both helper calls receive a null widgetMeta, but the
        // impression and click event names are still set.
        val baseTrackingData = BaseTrackingData(
            widgetMeta = AnalyticsHelper.buildWidgetMapForParent(widgetMeta = model.tracking?.widgetMeta),
            impressionMap = hashMapOf(
                "event_name" to
                    AnalyticsEvent.BillDetailsWidgetShown.event
            ),
            clickMap = hashMapOf(
                "event_name" to
                    AnalyticsEvent.BillDetailsWidgetClicked.event
            ),
            entrySourceMap = AnalyticsHelper.buildEntrySourceMap(
                widgetMeta = model.tracking?.widgetMeta,
                isChild = false
            )
        )
        return WidgetTrackingMeta(baseTrackingData)
    }
}

/*
 * Wraps a widget's tracking info into parent-only metadata carrying the
 * CartPageCancellationPolicyShown and CartPageCancellationPolicyClicked event names. Only
 * model.tracking is read, so the star-projected model type accepts any data payload. Both helper
 * calls receive the same optional widgetMeta, and each call returns fresh maps.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType214TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {

    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // Both helper calls below take this same possibly null widgetMeta; neither reads
        // model.data.
        val widgetMap = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta)
        val shownMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.CartPageCancellationPolicyShown.event)
        val clickedMap =
            hashMapOf<String, Any?>("event_name" to AnalyticsEvent.CartPageCancellationPolicyClicked.event)
        // isChild = false keeps the entry source values on the parent level.
        val entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, isChild = false)

        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = widgetMap,
                impressionMap = shownMap,
                clickMap = clickedMap,
                entrySourceMap = entrySourceMap
            )
        )
    }
}

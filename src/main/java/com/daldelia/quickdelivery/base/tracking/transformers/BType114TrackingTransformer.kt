/*
 * Creates the tracking entry for a shipment widget: a single parent-level BaseTrackingData with
 * fixed shown and clicked event names. Its widget and entry-source maps are derived from the
 * model's tracking widgetMeta, and no interaction map is set.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType114TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {

    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // return an impression etc related to widget here
        val baseTrackingData = BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(widgetMeta = model.tracking?.widgetMeta),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.ShipmentWidgetShown.event),
                clickMap = hashMapOf("event_name" to AnalyticsEvent.ShipmentWidgetClicked.event),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(widgetMeta = model.tracking?.widgetMeta, isChild = false)
        )
        // Only the parent slot is passed; no child entries are produced for this widget.
        return WidgetTrackingMeta(parentWidgetTrackingMeta = baseTrackingData)
    }

}

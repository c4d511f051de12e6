/*
 * Builds a single tracking record for the delivery-partner safety widget. It holds a parent widget
 * map and entry-source map from the model's tracking widgetMeta, plus fixed shown and clicked
 * event names under the "event_name" key.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

/**
 * Typed on WidgetModel<*> because only tracking is read; the payload type plays no part.
 */
class BType260TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>) = with(model) {
        // No sub-widget list is passed, so this record has no per-item entries from here.
        WidgetTrackingMeta(
                BaseTrackingData(
                        // widget data
                        widgetMeta = AnalyticsHelper.buildWidgetMapForParent(tracking?.widgetMeta),

                        // tracking data
                        entrySourceMap = AnalyticsHelper.buildEntrySourceMap(tracking?.widgetMeta, false),

                        // widget event data
                        impressionMap = hashMapOf(
                                "event_name" to AnalyticsEvent.DeliveryPartnerSafetyWidgetShown.event
                        ),
                        clickMap = hashMapOf(
                                "event_name" to AnalyticsEvent.DeliveryPartnerSafetyWidgetClicked.event)
                )
        )
    }
}

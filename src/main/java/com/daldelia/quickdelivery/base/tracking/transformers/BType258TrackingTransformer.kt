/*
 * Produces the notification snippet's tracking record: a parent widget map and entry-source map
 * from the model's tracking widgetMeta, plus shown and clicked event names stored under the
 * "event_name" key.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

/**
 * The star-projected WidgetModel<*> accepts any payload type. That works here because transform
 * reads model.tracking and never model.data.
 */
class BType258TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    /**
     * Expression body: the return type is inferred as WidgetTrackingMeta.
     */
    override fun transform(model: WidgetModel<*>) = WidgetTrackingMeta(
        BaseTrackingData(
                // widget data
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),

                // tracking data
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false),

                // widget event data
                impressionMap = hashMapOf(
                        "event_name" to AnalyticsEvent.NotificationSnippetShown.event
                ),
                clickMap = hashMapOf(
                        "event_name" to AnalyticsEvent.NotificationSnippetClicked.event
                )
        )
    )
}

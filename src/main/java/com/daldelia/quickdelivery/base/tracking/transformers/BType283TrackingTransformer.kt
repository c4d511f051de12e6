/*
 * Builds parent-only tracking for a widget from any WidgetModel, pairing the model's widget meta
 * with fixed shown and clicked event names.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType283TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // The model's data is never read, so any payload type works. Null as the second argument
        // means no child entries.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.AlternateContactWidgetShown.event),
                clickMap = hashMapOf("event_name" to AnalyticsEvent.AlternateContactWidgetClicked.event),
            ),
            null
        )
    }
}

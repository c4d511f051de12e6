/*
 * Builds the unavailable-items widget's tracking record from the model's tracking widgetMeta, with
 * fixed shown and clicked event names. The payload is never read, so any WidgetModel<*> is
 * accepted.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType259TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    /**
     * with(model) lets tracking resolve to model.tracking inside the block. The block's last
     * expression, the WidgetTrackingMeta, becomes the inferred return value.
     */
    override fun transform(model: WidgetModel<*>) = with(model) {
        // Named arguments leave the listing order free; only the names bind each value to a
        // BaseTrackingData parameter.
        WidgetTrackingMeta(
                BaseTrackingData(
                        // widget data
                        widgetMeta = AnalyticsHelper.buildWidgetMapForParent(tracking?.widgetMeta),

                        // tracking data
                        entrySourceMap = AnalyticsHelper.buildEntrySourceMap(tracking?.widgetMeta, false),

                        // widget event data
                        impressionMap = hashMapOf(
                                "event_name" to AnalyticsEvent.UnavailableItemsWidgetShown.event
                        ),
                        clickMap = hashMapOf(
                                "event_name" to AnalyticsEvent.UnavailableItemsWidgetClicked.event
                        )
                )
        )
    }

}

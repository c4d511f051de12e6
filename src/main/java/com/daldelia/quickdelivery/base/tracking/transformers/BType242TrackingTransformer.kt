/*
 * Builds parent-level tracking metadata for the video product card, pairing the model's tracking
 * widgetMeta with shown and clicked event names and an entry-source map.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType242TrackingTransformer :
    WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // Any WidgetModel data type is accepted because only model.tracking is read. Unlike the
        // slider transformer, this one creates no per-product child entries, so the returned meta
        // holds just this one BaseTrackingData.
        val baseTrackingData = BaseTrackingData(
            widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
            impressionMap = hashMapOf(
                Pair(
                    "event_name",
                    AnalyticsEvent.VideoProductCardShown.event
                )
            ),
            clickMap = hashMapOf(Pair("event_name",AnalyticsEvent.VideoProductCardClicked.event)),
            entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)
        )
        return WidgetTrackingMeta(baseTrackingData)
    }
}

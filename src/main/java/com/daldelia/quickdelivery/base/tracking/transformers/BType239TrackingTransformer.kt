/*
 * Maps a timeline widget model to tracking metadata. transform builds one BaseTrackingData from
 * the model's tracking widgetMeta plus fixed shown and clicked event names, then returns it
 * wrapped in a WidgetTrackingMeta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType239TrackingTransformer :
    WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        // The model's data payload is ignored. Both AnalyticsHelper calls get the same widgetMeta,
        // which is null when model.tracking is null. The entry-source map is built with false, as
        // for the other parent-level widgets here.
        val baseTrackingData = BaseTrackingData(
            widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
            impressionMap = hashMapOf(
                Pair(
                    "event_name",
                    AnalyticsEvent.TimelineWidgetShown.event
                )
            ),
            clickMap = hashMapOf(
                Pair(
                    "event_name",
                    AnalyticsEvent.TimelineWidgetClicked.event
                )
            ),
            entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)
        )
        return WidgetTrackingMeta(baseTrackingData)
    }
}

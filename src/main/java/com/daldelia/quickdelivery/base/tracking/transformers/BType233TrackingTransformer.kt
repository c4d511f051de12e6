/*
 * Builds the tracking metadata for a widget whose model carries CrystalSnippetItemsData. transform
 * reads only the model's tracking widgetMeta, adds one impression event name and an entry-source
 * map, and returns the result as a WidgetTrackingMeta with no per-item children.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType233TrackingTransformer :
    WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        // No clickMap is set, so this widget supplies only an impression event. If model.tracking
        // is null, null is handed to both AnalyticsHelper calls.
        val baseTrackingData = BaseTrackingData(
            widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
            impressionMap = hashMapOf(
                Pair("event_name", AnalyticsEvent.CancellationPolicyWidgetShown.event)
            ),
            entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)
        )
        return WidgetTrackingMeta(baseTrackingData)
    }
}

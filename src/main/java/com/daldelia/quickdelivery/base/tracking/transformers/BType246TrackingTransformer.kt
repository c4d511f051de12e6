/*
 * Maps a pay-before-delivery completion snippet widget to a single tracking entry with no per-item
 * list. Every value comes from the model's tracking widget meta through AnalyticsHelper, or from a
 * fixed event name stored under the event_name key.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType246TrackingTransformer : WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {

        val impressionMap = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta)
        // Each map is a fresh HashMap, so a caller that changes one result does not affect later
        // calls.
        val impressionEventCategoryMap = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.PayBeforeDeliveryCompleteSnippetShown.event
        )
        val itemClickMap = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.PayBeforeDeliveryCompleteSnippetClicked.event
        )
        val itemImpressionEntrySourceMap = AnalyticsHelper.buildEntrySourceMap(
            model.tracking?.widgetMeta, false
        )

        // Only the parent BaseTrackingData is passed, so the snippet's items get no tracking
        // entries of their own. When model.tracking is null, both helpers receive a null widget
        // meta.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = impressionMap,
                impressionMap = impressionEventCategoryMap,
                clickMap = itemClickMap,
                entrySourceMap = itemImpressionEntrySourceMap
            )
        )
    }
}

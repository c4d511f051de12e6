/*
 * Gives an app rating snippet widget one tracking entry: a shown event for impressions and a
 * clicked event for clicks, under the event_name key. Its widget and entry-source maps come from
 * the model's tracking widget meta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType248TrackingTransformer : WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {

        val impressionMap = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta)
        val impressionEventCategoryMap = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.AppRatingSnippetShown.event
        )
        val itemClickMap = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.AppRatingSnippetClicked.event
        )
        // As for the parent entries in the other transformers, false is passed here.
        val itemImpressionEntrySourceMap = AnalyticsHelper.buildEntrySourceMap(
            model.tracking?.widgetMeta, false
        )

        // No item list is supplied, so nothing inside the rating snippet is tracked separately
        // from the widget.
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

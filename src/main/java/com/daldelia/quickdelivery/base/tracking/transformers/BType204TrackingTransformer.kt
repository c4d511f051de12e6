/*
 * Builds parent-only tracking for a crystal-snippet widget. It includes a parent widget map and an
 * entry-source map from the model's tracking widgetMeta, but no event names.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType204TrackingTransformer : WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        val containerMap = AnalyticsHelper.buildWidgetMapForParent(model?.tracking?.widgetMeta)
        // Both maps start empty, so this widget's tracking holds no event_name for impressions or
        // clicks, unlike the other transformers in this package.
        val impressionMap = HashMap<String, Any?>()
        val clickMap = HashMap<String, Any?>()
        val entrySource = AnalyticsHelper.buildEntrySourceMap(model?.tracking?.widgetMeta, isChild = false)
        // The empty maps are still passed in rather than left out.
        val baseTrackingData = BaseTrackingData(
            widgetMeta = containerMap,
            impressionMap = impressionMap,
            clickMap = clickMap,
            entrySourceMap = entrySource
        )
        // No child entries are passed.
        return WidgetTrackingMeta(parentWidgetTrackingMeta = baseTrackingData)
    }
}

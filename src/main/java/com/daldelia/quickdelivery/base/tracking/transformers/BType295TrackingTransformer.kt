/*
 * Builds a parent-only tracking entry for a widget carrying CrystalSnippetItemsData, preferring
 * the model's own impression and click maps. The widget and entry-source maps both come from the
 * model's widgetMeta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType295TrackingTransformer : WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    /**
     * Each fallback applies on its own. For example, a model with a clickMap but no impressionMap
     * keeps its clickMap and gets the SendECardWidgetShown event name for impressions. No child
     * entries are produced.
     */
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta =
        WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(widgetMeta = model.tracking?.widgetMeta),
                impressionMap = model.tracking?.impressionMap ?: hashMapOf(
                    "event_name" to AnalyticsEvent.SendECardWidgetShown.event
                ),
                clickMap = model.tracking?.clickMap ?: hashMapOf(
                    "event_name" to AnalyticsEvent.SendECardWidgetClicked.event
                ),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)
            )
        )
}

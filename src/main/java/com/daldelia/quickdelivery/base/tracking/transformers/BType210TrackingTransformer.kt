/*
 * Produces parent-only tracking metadata whose impression and click maps carry the
 * ChatSupportWidgetShown and ChatSupportWidgetClicked event names. The widget and entry source
 * maps come from AnalyticsHelper, fed with the widgetMeta from model.tracking if present. The
 * model's data is never read, and no child entries are produced.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType210TrackingTransformer :  WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {

    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        // A null tracking object yields a null widgetMeta argument rather than an exception at
        // this line.
        val widgetMap = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta)
        val shownMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.ChatSupportWidgetShown.event)
        val clickedMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.ChatSupportWidgetClicked.event)
        // isChild = false marks these entry source values as belonging to the top-level widget,
        // matching the parent slot they fill below.
        val entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, isChild = false)

        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = widgetMap,
                impressionMap = shownMap,
                clickMap = clickedMap,
                entrySourceMap = entrySourceMap
            )
        )
    }
}

/*
 * Turns a widget model into tracking metadata made of one parent entry and no children, tied to
 * the ChatSupportHeaderWidgetShown and ChatSupportHeaderWidgetClicked events. transform reads the
 * optional widgetMeta from model.tracking and hands it to AnalyticsHelper for the widget and entry
 * source maps. It adds a fixed event name for impressions and one for clicks. Nothing is kept
 * between calls.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType209TrackingTransformer : WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {

    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        // When model.tracking is null, the safe call passes a null widgetMeta to the helper
        // instead of failing here.
        val widgetMap = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta)
        // New maps are built on every call, so a caller that edits one result's impression or
        // click map leaves other results untouched.
        val shownMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.ChatSupportHeaderWidgetShown.event)
        val clickedMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.ChatSupportHeaderWidgetClicked.event)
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

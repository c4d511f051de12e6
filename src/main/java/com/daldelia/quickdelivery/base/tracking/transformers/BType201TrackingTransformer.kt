/*
 * Builds tracking for the delivery partner widget. Shown and clicked events cover the whole
 * widget, and one item-level entry covers the call-agent action. Everything sits on a single
 * parent entry with no children. Widget and entry-source maps come from the model's tracking
 * widgetMeta with isChild false.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType201TrackingTransformer : WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        val containerMap = AnalyticsHelper.buildWidgetMapForParent(model?.tracking?.widgetMeta)
        // The impression and click maps differ only in their event_name value.
        val impressionMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.DeliveryPartnerWidgetShown.event)
        val clickMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.DeliveryPartnerWidgetClicked.event)
        val entrySource = AnalyticsHelper.buildEntrySourceMap(model?.tracking?.widgetMeta, isChild = false)
        // This item map holds only a click_source label and no event_name, unlike the whole-widget
        // click map above.
        val callAgentItemMap = hashMapOf("click_source" to "call agent")
        // Keyed by the action name CALL_AGENT, so a lookup with that key gets {click_source=call
        // agent} and any other key finds nothing.
        val itemClickMap = hashMapOf("CALL_AGENT" to callAgentItemMap)
        val baseTrackingData = BaseTrackingData(
            widgetMeta = containerMap,
            impressionMap = impressionMap,
            clickMap = clickMap,
            entrySourceMap = entrySource,
            itemClickTrackingData = itemClickMap
        )
        return WidgetTrackingMeta(parentWidgetTrackingMeta = baseTrackingData)
    }
}

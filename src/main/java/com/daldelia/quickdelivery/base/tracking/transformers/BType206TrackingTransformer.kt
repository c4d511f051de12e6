/*
 * Builds tracking for the order summary button widget. Shown and clicked events cover the whole
 * widget, and an item-level map labels two button actions. Everything sits on a single parent
 * entry. The widget and entry-source maps come from the model's tracking widgetMeta with isChild
 * false.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType206TrackingTransformer : WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        val containerMap = AnalyticsHelper.buildWidgetMapForParent(model?.tracking?.widgetMeta)
        val impressionMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.OrderSummaryButtonWidgetShown.event)
        // The impression and click maps differ only in their event_name value.
        val clickMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.OrderSummaryButtonWidgetClicked.event)
        val entrySource = AnalyticsHelper.buildEntrySourceMap(model?.tracking?.widgetMeta, isChild = false)
        // Each action's map holds only a click_source label and no event_name.
        val viewOrderSummaryItemMap = hashMapOf("click_source" to "view order summary")
        val cancelOrderItemMap = hashMapOf("click_source" to "cancel order")
        // The action name selects the entry; for example, a CANCEL_ORDER lookup gets
        // {click_source=cancel order}, and a key other than these two finds nothing.
        val itemClickMap = hashMapOf("VIEW_ORDER_SUMMARY" to viewOrderSummaryItemMap, "CANCEL_ORDER" to cancelOrderItemMap)
        val baseTrackingData = BaseTrackingData(
            widgetMeta = containerMap,
            impressionMap = impressionMap,
            clickMap = clickMap,
            entrySourceMap = entrySource,
            itemClickTrackingData = itemClickMap
        )
        // No child entries are passed.
        return WidgetTrackingMeta(parentWidgetTrackingMeta = baseTrackingData)
    }
}

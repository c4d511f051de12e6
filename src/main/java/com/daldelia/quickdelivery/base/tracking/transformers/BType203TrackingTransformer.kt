/*
 * Builds parent-only tracking for the FE safety widget. It sets fixed shown and clicked event
 * names, plus widget and entry-source maps taken from the model's tracking widgetMeta. Each call
 * builds new maps, and the class keeps no state.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType203TrackingTransformer : WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        val containerMap = AnalyticsHelper.buildWidgetMapForParent(model?.tracking?.widgetMeta)
        // The impression and click maps differ only in their event_name value; no other fields are
        // added.
        val impressionMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.FESafetyWidgetShown.event)
        val clickMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.FESafetyWidgetClicked.event)
        // isChild false matches the parent widget map above, since both describe the same widget.
        val entrySource = AnalyticsHelper.buildEntrySourceMap(model?.tracking?.widgetMeta, isChild = false)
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

/*
 * Builds impression-only tracking metadata for the pay-before-delivery snippet from the model's
 * tracking widgetMeta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType240TrackingTransformer :
    WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        // No clickMap or interactionsMap is supplied, so the only event name this transformer
        // contributes is PayBeforeDeliverySnippetShown. Adding click tracking means adding a
        // clickMap here in the same event_name form.
        val baseTrackingData = BaseTrackingData(
            widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
            impressionMap = hashMapOf(
                Pair(
                    "event_name",
                    AnalyticsEvent.PayBeforeDeliverySnippetShown.event
                )
            ),
            entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)
        )
        return WidgetTrackingMeta(baseTrackingData)
    }
}

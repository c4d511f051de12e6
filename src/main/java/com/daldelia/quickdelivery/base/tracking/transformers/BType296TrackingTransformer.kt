/*
 * Builds a parent-only tracking entry for a widget carrying CrystalSnippetItemsData. It takes the
 * widget and entry-source maps from the model's widgetMeta and uses a fixed
 * OFSEReceiverDetailWidgetShown impression event.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType296TrackingTransformer :
    WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    /**
     * No clickMap is passed and the model's own impression and click maps are ignored, so only
     * impressions get an event name here. No child entries are built.
     */
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta =
        WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(widgetMeta = model.tracking?.widgetMeta),
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.OFSEReceiverDetailWidgetShown.event
                ),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)
            )
        )
}

/*
 * Builds a parent-only tracking entry for a widget carrying CrystalSnippetItemsData. Its widget
 * and entry-source maps come from the model's widgetMeta, with a fixed MapWidgetShown impression
 * event.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType298TrackingTransformer :
    WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    /**
     * AnalyticsEvent here is imported from the commons kit constants package, not the
     * quickdelivery tracking package used by the other transformers. No click map or child entries
     * are set.
     */
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta =
        WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(widgetMeta = model.tracking?.widgetMeta),
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.MapWidgetShown.event
                ),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)
            )
        )
}

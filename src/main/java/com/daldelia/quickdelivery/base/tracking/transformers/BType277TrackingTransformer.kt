/*
 * Builds parent-only tracking for a widget typed on CrystalSnippetItemsData. It gives a shown
 * event name, a widget map and an entry-source map, all built from the model's widget meta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType277TrackingTransformer : WidgetTrackingTransformer<WidgetModel<CrystalSnippetItemsData>> {

    override fun transform(model: WidgetModel<CrystalSnippetItemsData>): WidgetTrackingMeta {
        // Only the parent data is passed, so the child list is whatever WidgetTrackingMeta uses
        // when the second argument is left out. No click map is set here.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.EVENT_NAME_RIDER_RATING_WIDGET_SHOWN.event),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(widgetMeta = model.tracking?.widgetMeta, false)
            )
        )
    }
}

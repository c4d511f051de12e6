/*
 * Builds a parent-only tracking entry that passes the model's own impression and click maps
 * through unchanged. Its widget and entry-source maps are derived from the model's widgetMeta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType303TrackingTransformer :
    WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    /**
     * There is no fallback event name, so a model without tracking yields null impression and
     * click maps. The return type is inferred as WidgetTrackingMeta.
     */
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>) =
        WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(widgetMeta = model.tracking?.widgetMeta),
                impressionMap = model.tracking?.impressionMap,
                clickMap = model.tracking?.clickMap,
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)
            )
        )
}

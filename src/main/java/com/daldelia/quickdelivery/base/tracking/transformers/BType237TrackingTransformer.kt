/*
 * Creates tracking metadata for the OFSE widget from the parent widget map, an entry-source map,
 * and the widget's shown and clicked event names.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

/**
 * This class is typed on WidgetModel<*> rather than a CrystalSnippetItemsData model, so it accepts
 * a model with any data type. That works because transform never touches model.data, only
 * model.tracking.
 */
class BType237TrackingTransformer :
    WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        val baseTrackingData = BaseTrackingData(
            widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
            impressionMap = hashMapOf(
                Pair(
                    "event_name",
                    AnalyticsEvent.OFSEWidgetShown.event
                )
            ),
            clickMap = hashMapOf(
                Pair(
                    "event_name",
                    AnalyticsEvent.OFSEWidgetClicked.event
                )
            ),
            entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)
        )
        return WidgetTrackingMeta(baseTrackingData)
    }
}

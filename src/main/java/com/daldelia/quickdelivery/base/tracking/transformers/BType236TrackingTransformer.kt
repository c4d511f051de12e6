/*
 * Turns a promotion banner widget model into tracking metadata. Only model.tracking?.widgetMeta is
 * read, and it feeds both the parent widget map and the entry-source map, alongside fixed
 * impression and click event names.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType236TrackingTransformer :
    WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        // Only the two AnalyticsEvent entries differ from the other shown-and-clicked transformers
        // in this package. The returned WidgetTrackingMeta carries no child list.
        val baseTrackingData = BaseTrackingData(
            widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
            impressionMap = hashMapOf(
                Pair(
                    "event_name",
                    AnalyticsEvent.PromotionBannerShown.event
                )
            ),
            clickMap = hashMapOf(
                Pair(
                    "event_name",
                    AnalyticsEvent.PromotionBannerClicked.event
                )
            ),
            entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)
        )
        return WidgetTrackingMeta(baseTrackingData)
    }
}

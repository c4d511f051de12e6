/*
 * Produces tracking metadata for a BType55 static banner as a single parent entry with fixed
 * banner shown and clicked events and no child entries.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType55Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType55TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // Widget and entry-source maps come from the model's tracking meta, which may be null. The
        // image URL is null when data is null, and non-null data of any type other than
        // BType55Data makes the cast throw.
        val data = BaseTrackingData(
            widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
            impressionMap = hashMapOf("event_name" to AnalyticsEvent.StaticBannerShown.event),
            clickMap = hashMapOf(
                "event_name" to AnalyticsEvent.StaticBannerClicked.event,
                "image_url" to (model.data as BType55Data?)?.image),
            entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false))
        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = data)
    }
}

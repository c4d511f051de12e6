/*
 * Builds tracking metadata for a BType52 widget: one child entry per image item and one parent
 * entry for the widget itself. AnalyticsHelper turns each item's WidgetMeta into widget and
 * entry-source maps, paired with fixed image shown and clicked events. The parent gets only widget
 * and entry-source maps, with no impression or click map.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType52Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType52TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // Filled in item order; null data or a null items list leaves it empty. Non-null data of
        // any type other than BType52Data makes the cast throw.
        val list = ArrayList<BaseTrackingData>()
        (model.data as BType52Data?)?.items?.forEachIndexed { index, it ->
            val meta = WidgetMeta(
                id = it.id.toString(),
                name = AnalyticsEvent.IMAGE.event,
                title = it.imageTitle,
                position = index + 1)
            // Position is index + 1, so the third item reports 3; the click map adds that item's
            // image URL and deeplink.
            val childData = BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMap(meta, true),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.ImageShown.event),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.ImageClicked.event,
                    "image_url" to it.image,
                    "deeplink" to it.deeplink),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(meta, true))
            childData.let { list.add(it) }
        }

        val data = BaseTrackingData(
            widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
            entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false))
        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = data,
            childWidgetsTrackingMeta = list)
    }
}

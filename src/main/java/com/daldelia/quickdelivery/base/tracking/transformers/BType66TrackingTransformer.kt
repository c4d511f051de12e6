/*
 * Builds tracking metadata for a BType66 horizontal image row from the model's child objects
 * rather than from its data. Each child object becomes a child entry with fixed image shown and
 * clicked events. The parent entry carries horizontal image products shown and clicked events,
 * plus widget and entry-source maps from the model's own tracking meta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType66TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        val list = ArrayList<BaseTrackingData>()
        // Id and title come from each object's own tracking widget meta and are null when it is
        // missing. Position is index + 1, so the first object reports 1. A null objects list
        // leaves the child list empty.
        model.objects?.forEachIndexed { index, it ->
            val meta = WidgetMeta(
                id = it.tracking?.widgetMeta?.id,
                name = AnalyticsEvent.IMAGE.event,
                title = it.tracking?.widgetMeta?.name,
                position = index + 1)
            val childData = BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMap(meta, true),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.ImageShown.event),
                clickMap = hashMapOf("event_name" to AnalyticsEvent.ImageClicked.event),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(meta, true))
            childData.let { list.add(it) }
        }

        val data = BaseTrackingData(
            widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
            entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false),
            impressionMap = hashMapOf("event_name" to AnalyticsEvent.HorizontalImageProductsShown.event),
            clickMap = hashMapOf("event_name" to AnalyticsEvent.HorizontalImageProductsClicked.event))

        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = data,
            childWidgetsTrackingMeta = list)
    }
}

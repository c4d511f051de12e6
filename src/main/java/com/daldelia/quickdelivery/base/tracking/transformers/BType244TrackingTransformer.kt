/*
 * Builds analytics tracking data for a widget whose data holds a horizontal list of filter items.
 * transform makes one BaseTrackingData per item and then a parent entry. Each item entry is built
 * from that item's own widget meta and carries fixed filter-shown and filter-clicked event names.
 * The parent entry is built from the model's widget meta and a filter-bar-shown event. The class
 * has no fields, so separate calls share no state.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType244Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType244TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        val itemListTracking = ArrayList<BaseTrackingData>()
        // The cast throws ClassCastException when data is non-null but not BType244Data. When data
        // or horizontalItemList is null, the loop is skipped and only the parent entry has
        // content. Each item passes the same widget meta with true to buildWidgetMap for both
        // widgetMeta and entrySourceMap.
        val data = model.data as BType244Data?
        data?.horizontalItemList?.forEach { itemData ->
            BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMap(itemData.tracking?.widgetMeta, true),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.FiltersShown.event),
                clickMap = hashMapOf("event_name" to AnalyticsEvent.FilterClicked.event),
                entrySourceMap = AnalyticsHelper.buildWidgetMap(itemData.tracking?.widgetMeta, true)
            ).also { tracking -> itemListTracking.add(tracking) }
        }

        val impressionMap = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta)
        val impressionEventCategoryMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.FilterBarShown.event)
        // Left empty, so the bar itself reports no click event. Click events come only from the
        // per-item FilterClicked maps.
        val itemClickMap = hashMapOf<String, Any?>()
        // The parent passes false here, while each item's maps pass true.
        val itemImpressionEntrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)

        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = impressionMap,
                impressionMap = impressionEventCategoryMap,
                clickMap = itemClickMap,
                entrySourceMap = itemImpressionEntrySourceMap
            ),
            itemListTracking
        )
    }
}

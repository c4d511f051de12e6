/*
 * Builds tracking for an order-details widget whose snippet data is a list of items. Every item
 * gets an impression and entry-source map from a WidgetMeta holding only the snippet config
 * identifier, so all items in one widget share the same identity maps. An item's click map is its
 * own when it is an ImageTextTagSnippetData with a click map, and the shared default otherwise.
 * The parent entry carries an item-shown impression event.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.SnippetItemListResponse
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType253TrackingTransformer : WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        // Stays empty when snippetData is not a SnippetItemListResponse or its itemList is null,
        // because the safe cast and safe calls skip the loop.
        val itemListTracking = ArrayList<BaseTrackingData>()
        // Shared fallback click map for items that carry no click tracking of their own
        val defaultItemClickMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.OrderDetailsMoreItemsClicked.event)
        (model.data?.snippetData as? SnippetItemListResponse<*>)?.itemList?.forEach { itemData ->
            val widgetMeta = WidgetMeta(id = model.data?.snippetConfig?.identifier)
            // Every item that falls back holds a reference to the same defaultItemClickMap
            // instance, so a change to that map shows up for all of them. Items also set no
            // widgetMeta field, unlike the item entries in BType244TrackingTransformer.
            BaseTrackingData(
                impressionMap = AnalyticsHelper.buildWidgetMap(widgetMeta, true),
                clickMap = (itemData as? ImageTextTagSnippetData)?.trackingMeta?.clickMap
                    ?: defaultItemClickMap,
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(widgetMeta, true)
            ).also { tracking -> itemListTracking.add(tracking) }
        }

        // The parent sets no clickMap, so it keeps BaseTrackingData's default value for that
        // field.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.OrderDetailItemShown.event),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(
                    model.tracking?.widgetMeta, false
                )
            ),
            itemListTracking
        )
    }
}

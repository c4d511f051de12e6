/*
 * Turns a crystal-snippet list of promotion banners into one parent tracking record plus one
 * sub-record per item. Each item gets a locally built WidgetMeta from its identification id, its
 * 1-based position and the shared snippet config identifier. That meta feeds the item's widget and
 * entry-source maps with the true flag. The banner shown and clicked events sit only on the items;
 * the parent carries none.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.SnippetItemListResponse
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType5.BImageTextSnippetType5Data
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType262TrackingTransformer : WidgetTrackingTransformer<WidgetModel<CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<CrystalSnippetItemsData>): WidgetTrackingMeta {
        with(model) {
            // Filled in item order. It stays empty when snippetData is not a
            // SnippetItemListResponse or its itemList is null.
            val subWidgets = mutableListOf<BaseTrackingData>()
            (data?.snippetData as? SnippetItemListResponse<*>)?.itemList?.forEachIndexed { index, snp ->
                val widgetMeta = WidgetMeta(
                    id = (snp as BImageTextSnippetType5Data).identificationData?.id,
                    position = index + 1,
                    name = data?.snippetConfig?.identifier
                )

                // Each item must be a BImageTextSnippetType5Data, or the cast above throws.
                // Position is index + 1, so the third item, at index 2, gets 3.
                subWidgets.add(
                    BaseTrackingData(
                        // widget data
                        widgetMeta = AnalyticsHelper.buildWidgetMap(widgetMeta, true),

                        // widget event data
                        impressionMap = hashMapOf(
                            "event_name" to AnalyticsEvent.PromotionBannerShown.event
                        ),
                        clickMap = hashMapOf(
                            "event_name" to AnalyticsEvent.PromotionBannerClicked.event
                        ),

                        // tracking data
                        entrySourceMap = AnalyticsHelper.buildEntrySourceMap(widgetMeta, true)
                    )
                )
            }

            // subWidgets is passed as the second argument whether empty or not.
            return WidgetTrackingMeta(
                BaseTrackingData(
                    // widget data
                    widgetMeta = AnalyticsHelper.buildWidgetMapForParent(tracking?.widgetMeta),

                    // tracking data
                    entrySourceMap = AnalyticsHelper.buildEntrySourceMap(tracking?.widgetMeta, false),
                ),
                subWidgets
            )
        }
    }
}

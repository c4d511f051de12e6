/*
 * Builds the analytics payload for a search-suggestion widget: one parent record plus one child
 * record per entry of the data's items list. The parent impression carries the titles of the
 * trending searches as suggestion_value. Each child pairs image shown and clicked events with its
 * 1-based position, title text and deeplink URL. The two lists come from separate fields,
 * trendingSearches and items, so their lengths need not match.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType129Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.lib.data.action.DeeplinkActionData

class BType129TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // Holds one entry per trending search, in list order; a null title becomes an empty string
        // so its slot is kept, e.g. titles [milk, null] give [milk, ""].
        val suggestionValue: MutableList<String> = ArrayList()
        (model.data as BType129Data?)?.trendingSearches?.let { trendingSearches ->
            for (searchItem in trendingSearches) {
                suggestionValue.add(searchItem.title ?: "")
            }
        }

        val impressionWise: ArrayList<BaseTrackingData> = ArrayList()
        model.data?.items?.forEachIndexed { index, itemData ->
            val widgetMeta = itemData.tracking?.widgetMeta?.apply { position = index + 1 }
            val impressionWiseIdentifiers =
                AnalyticsHelper.buildWidgetMap(widgetMeta, isChild = false)
            val entrySourceIdentifiers =
                AnalyticsHelper.buildEntrySourceMap(widgetMeta, isChild = false)

            // url is filled only when the click action carries DeeplinkActionData; any other
            // action, or none, maps to null.
            val impressionWiseMetaData: HashMap<String, Any?> = hashMapOf(
                "title" to itemData.title?.text,
                "url" to (itemData.clickAction?.actionData as? DeeplinkActionData)?.url
            )

            impressionWise.add(
                BaseTrackingData(
                    widgetMeta = impressionWiseIdentifiers,
                    impressionMap = hashMapOf(
                        "event_name" to AnalyticsEvent.ImageShown.event
                    ),
                    metaData = impressionWiseMetaData,
                    clickMap = hashMapOf(
                        "event_name" to AnalyticsEvent.ImageClicked.event
                    ),
                    entrySourceMap = entrySourceIdentifiers
                )
            )
        }

        val identifiers = AnalyticsHelper.buildWidgetMapForParent(
            model.tracking?.widgetMeta
        )

        // The parent gets no entrySourceMap, unlike the children built above.
        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = identifiers,
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.SearchSuggestionShown.event,
                    "suggestion_value" to suggestionValue
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.SearchSuggestionClicked.event
                )
            ),
            childWidgetsTrackingMeta = impressionWise
        )
    }
}

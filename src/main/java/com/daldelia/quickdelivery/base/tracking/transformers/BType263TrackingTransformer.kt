/*
 * Builds tracking for a suggested-keywords widget: one parent record from the model's tracking
 * widgetMeta, plus one child record per item in the BType263Data payload. The parent has only a
 * suggestion-shown impression event. Each child takes the widgetMeta already carried in that
 * item's own tracking, so ids and positions come from the payload rather than being computed here.
 * Both the child's widgetMeta and its entrySourceMap are built by buildWidgetMap with true.
 * Children carry the keyword shown and clicked events.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType263Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType263TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        with(model) {
            // Children are appended in payload order. Null data or null items leave the list
            // empty, while data of any other type throws ClassCastException at the cast.
            val list = mutableListOf<BaseTrackingData>()

            (data as BType263Data?)?.items?.forEach { suggestedKeywordData ->
                list.add(
                    BaseTrackingData(
                        // widget data
                        widgetMeta = AnalyticsHelper.buildWidgetMap(
                            suggestedKeywordData.tracking?.widgetMeta,
                            true
                        ),

                        // widget event data
                        impressionMap = hashMapOf(
                            "event_name" to AnalyticsEvent.SuggestedKeywordsWidgetShown.event
                        ),
                        clickMap = hashMapOf(
                            "event_name" to AnalyticsEvent.SuggestedKeywordsWidgetClicked.event
                        ),

                        // tracking data
                        entrySourceMap = AnalyticsHelper.buildWidgetMap(
                            suggestedKeywordData.tracking?.widgetMeta,
                            true
                        )
                    )
                )
            }

            // The parent passes no clickMap, so its default applies; the click event name appears
            // only on the child records.
            return WidgetTrackingMeta(
                BaseTrackingData(
                    // widget data
                    widgetMeta = AnalyticsHelper.buildWidgetMapForParent(tracking?.widgetMeta),

                    // widget event data
                    impressionMap = hashMapOf(
                        "event_name" to AnalyticsEvent.SuggestionWidgetShown.event
                    ),

                    // tracking data
                    entrySourceMap = AnalyticsHelper.buildEntrySourceMap(tracking?.widgetMeta, false),
                ),
                list
            )
        }
    }
}

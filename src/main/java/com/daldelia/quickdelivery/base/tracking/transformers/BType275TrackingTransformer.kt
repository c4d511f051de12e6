/*
 * Builds parent-only tracking for a widget with a know-more link and a checkbox. It sets fixed
 * shown and clicked event names, a widget map from the model's meta, and a click source for each
 * interaction category.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType275TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
                eventBasedCategorisedMeta = hashMapOf(
                    "SUBTITLE1" to hashMapOf(
                        "click_source" to "KNOW_MORE",
                    ),
                    "SELECTED" to hashMapOf(
                        "click_source" to "CHECKBOX",
                    ),
                    "UNSELECTED" to hashMapOf(
                        "click_source" to "CHECKBOX",
                    ),
                ),
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.FeedingIndiaWidgetShown.event,
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.FeedingIndiaWidgetClicked.event,
                ),
            ),
            childWidgetsTrackingMeta = null
        )
    }
}

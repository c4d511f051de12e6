/*
 * Builds parent-only tracking for a widget: a widget map from the model's widget meta, plus fixed
 * shown and clicked event names, with no child entries.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType270TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {

    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // The second argument is the child list, and null means no per-item tracking. A null
        // tracking or widgetMeta is passed on to the helper as null.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.GiftWrappingWidgetShown.event),
                clickMap = hashMapOf("event_name" to AnalyticsEvent.GiftWrappingWidgetClicked.event),
            ),
            null
        )
    }
}

/*
 * Creates parent-only tracking metadata carrying the UserQuestionsWidgetShown and
 * UserQuestionsWidgetClicked event names. Only model.tracking is read, and it is passed to
 * AnalyticsHelper to build the widget and entry source maps. The data payload is ignored, and no
 * children are added.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType232TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {

    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // This calls buildWidgetMap with isChild = false instead of buildWidgetMapForParent. A
        // null tracking object passes null through.
        val widgetMap = AnalyticsHelper.buildWidgetMap(model.tracking?.widgetMeta, isChild = false)
        val shownMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.UserQuestionsWidgetShown.event)
        val clickedMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.UserQuestionsWidgetClicked.event)
        val entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, isChild = false)

        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = widgetMap,
                impressionMap = shownMap,
                clickMap = clickedMap,
                entrySourceMap = entrySourceMap
            )
        )
    }
}

/*
 * Builds tracking for a widget carrying CrystalSnippetItemsData as a parent entry only. Its widget
 * map comes from buildWidgetMapForParent on the model's widgetMeta, and it uses fixed
 * KycWidgetShown and KycWidgetClicked event names. No child entries and no entry-source map are
 * set, and any impression or click map on the model itself is ignored.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType287TrackingTransformer : WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta =
        WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(
                    widgetMeta = model.tracking?.widgetMeta
                ),
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.KycWidgetShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.KycWidgetClicked.event
                )
            )
        )
}

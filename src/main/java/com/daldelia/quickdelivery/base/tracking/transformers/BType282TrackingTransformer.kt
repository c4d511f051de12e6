/*
 * Builds parent-only tracking for a widget typed on CrystalSnippetItemsData, with fixed shown and
 * clicked event names and a widget map from the model's widget meta. The snippet items themselves
 * are never read.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType282TrackingTransformer : WidgetTrackingTransformer<WidgetModel<CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<CrystalSnippetItemsData>): WidgetTrackingMeta {
        // The child list is null: unlike the product transformer, this builds no per-item entries
        // and sets no entry-source map.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.AlternateAddressWidgetShown.event),
                clickMap = hashMapOf("event_name" to AnalyticsEvent.AlternateAddressWidgetClicked.event),
            ),
            null
        )
    }
}

/*
 * Tracks a referral banner in the no-rewards state. The events and maps are built the same way as
 * in BType251TrackingTransformer, and the "state" impression parameter is the only thing that
 * differs.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType252TrackingTransformer :WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>) : WidgetTrackingMeta {
        val impressionMap = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta)
        val impressionEventCategoryMap = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.ReferralBannerShown.event)
        val itemClickMap =  hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.ReferralBannerClicked.event)
        val itemImpressionEntrySourceMap = AnalyticsHelper.buildEntrySourceMap(
            model.tracking?.widgetMeta, false
        )
        // Keep this text separate from the "Rewards won" value, since it is the only field that
        // tells the two banner states apart.
        val impressionMapParams = hashMapOf("state" to "No rewards")
        // The banner is tracked as one parent entry with no item list.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = impressionMap,
                impressionMap = impressionEventCategoryMap,
                clickMap = itemClickMap,
                entrySourceMap = itemImpressionEntrySourceMap,
                impressionMapParams = impressionMapParams
        ))
    }
}

/*
 * Tracks a referral banner in the rewards-won state. It uses the same shown and clicked events as
 * BType252TrackingTransformer. The two differ only in the state value passed through
 * impressionMapParams, so that value alone tells the two banner states apart in impression data.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType251TrackingTransformer : WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>) : WidgetTrackingMeta {
        val impressionMap = AnalyticsHelper.buildWidgetMapForParent(model.tracking?.widgetMeta)
        val impressionEventCategoryMap = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.ReferralBannerShown.event)
        val itemClickMap =  hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.ReferralBannerClicked.event)
        val itemImpressionEntrySourceMap = AnalyticsHelper.buildEntrySourceMap(
            model.tracking?.widgetMeta, false
        )
        // Only impressions get this parameter; the click map carries the event name alone, so a
        // click does not record the state here.
        val impressionMapParams = hashMapOf("state" to "Rewards won")
        // One parent entry is returned, with no item list.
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

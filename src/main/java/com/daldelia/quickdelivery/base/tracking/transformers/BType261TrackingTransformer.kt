/*
 * Builds the banner widget's tracking record. It holds a parent widget map and entry source from
 * the model's tracking widgetMeta, the banner shown and clicked event names, and extra data with a
 * fixed "brand" type and the banner's deeplink as url.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType261Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType261TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta = with(model) {
        // data must be a BType261Data or null. Null yields a null url, while a payload of any
        // other type makes the plain as cast throw ClassCastException. The map is typed String to
        // Any? so that null url fits.
        WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(tracking?.widgetMeta),
                impressionMap = hashMapOf(
                        "event_name" to AnalyticsEvent.BannerWidgetShown.event
                ),
                clickMap = hashMapOf(
                        "event_name" to AnalyticsEvent.BannerWidgetClicked.event
                ),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(tracking?.widgetMeta, false),
                extraData = hashMapOf<String, Any?>(
                        "type" to "brand",
                        "url" to (data as BType261Data?)?.deeplink
                )
            )
        )
    }
}

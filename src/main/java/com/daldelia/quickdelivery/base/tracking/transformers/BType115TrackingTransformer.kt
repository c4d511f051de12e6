/*
 * Builds the tracking entry for a cart address widget as one parent-level BaseTrackingData. The
 * impression is named CartAddressCheckoutWidgetShown, the click is named AddressWidgetClicked, and
 * both helper maps are built from the model's tracking widgetMeta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType115TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {

    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
       val baseTrackingData = BaseTrackingData(
               widgetMeta = AnalyticsHelper.buildWidgetMapForParent(widgetMeta = model.tracking?.widgetMeta),
               impressionMap = hashMapOf("event_name" to AnalyticsEvent.CartAddressCheckoutWidgetShown.event),
               clickMap = hashMapOf("event_name" to AnalyticsEvent.AddressWidgetClicked.event),
               entrySourceMap = AnalyticsHelper.buildEntrySourceMap(
                       widgetMeta = model.tracking?.widgetMeta,
                       isChild = false
               )
       )
        return WidgetTrackingMeta(baseTrackingData)
    }
}

/*
 * Builds parent-level tracking for the coupon widget. An impression gets the shown event, and a
 * click gets the clicked event only in one widget state. A per-action map tags coupon removal. The
 * widget and entry-source maps both come from the model's tracking widgetMeta with isChild false.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType168Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType168TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // The outer key is an item action name and the inner map holds that action's tracking
        // fields; the map is passed as itemClickTrackingData below.
        val itemActionImpressionsMap = HashMap<String, HashMap<String, String>>()
        // Only COUPON_REMOVED gets an entry, so a lookup for any other action key finds nothing
        // here.
        itemActionImpressionsMap["COUPON_REMOVED"] = hashMapOf("event_name" to AnalyticsEvent.CouponRemoved.event)
        // model.data must be null or BType168Data, or the cast inside throws ClassCastException;
        // null data, like any state other than "select", leaves clickTrackingData null.
        val baseTrackingData = BaseTrackingData(
            widgetMeta = AnalyticsHelper.buildWidgetMapForParent(model?.tracking?.widgetMeta),
            impressionMap = hashMapOf("event_name" to AnalyticsEvent.CouponWidgetShown.event),
            // Clicks are tracked only while the coupon widget is in the "select" state
            clickTrackingData = (model.data as BType168Data?)?.takeIf { it.state == "select" }?.let { hashMapOf("event_name" to AnalyticsEvent.CouponWidgetClicked.event) },
            entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model?.tracking?.widgetMeta, isChild = false),
            itemClickTrackingData = itemActionImpressionsMap
        )
        return WidgetTrackingMeta(parentWidgetTrackingMeta = baseTrackingData)
    }
}

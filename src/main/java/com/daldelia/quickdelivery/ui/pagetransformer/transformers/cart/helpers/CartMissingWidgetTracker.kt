/*
 * Scans a cart's widget list and logs an analytics event for each expected widget type found
 * absent. Events are sent only for types named in a remote-config JSON list, read once when the
 * object is first used. checkMissingWidgets sets one flag per checked type and packs the flags
 * into WidgetStatus. It then applies a per-type rule before calling trackMissingWidget, which
 * drops any type not in that list.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.helpers

import android.text.TextUtils
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.network.helpers.NetworkHelper
import com.google.gson.reflect.TypeToken
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import com.daldelia.quickdelivery.ui.widgets.BType115Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

object CartMissingWidgetTracker {

    // Widget types for which a missing-widget event should be logged, from remote config
    private val missingEventTypes: List<Int>?

    init {
        val missingEvents = AppConfigHelper.remoteConfig.remoteConfig.getString("cart_missing_event_log")
        // An empty config string leaves the list null, and then no event is ever logged.
        missingEventTypes = if (TextUtils.isEmpty(missingEvents)) {
            null
        } else {
            // Gson parses a JSON int array, so "[118,168]" gives [118, 168].
            CommonsKitConfig.gson.fromJson<List<Int>>(missingEvents, object : TypeToken<List<Int>>() {}.type)
        }
    }

    fun checkMissingWidgets(widgets: List<WidgetModel<*>>) {
        // Each flag starts true and is cleared only when its type appears, so an empty widget list
        // leaves all seven true.
        var isBillDetailsWidgetMissing = true
        var isProductWidgetMissing = true
        var isCouponWidgetMissing = true
        var isShipmentWidgetMissing = true
        var isTipWidgetMissing = true
        var isCartAddressCheckoutStripMissing = true
        var isFeedingIndiaMissing = true
        var addressData: BType115Data? = null
        widgets.forEach {
            when (it.type) {
                118 -> {
                    isBillDetailsWidgetMissing = false
                }
                123 -> {
                    isProductWidgetMissing = false
                }
                // Either 168 or 291 counts as the coupon widget, but the event always reports 168.
                168, 291 -> {
                    isCouponWidgetMissing = false
                }
                114 -> {
                    isShipmentWidgetMissing = false
                }
                121 -> {
                    isTipWidgetMissing = false
                }
                275 -> {
                    isFeedingIndiaMissing = false
                }
                115 -> {
                    // The strip counts as present whatever its data type, but addressData is kept
                    // only for BType115Data.
                    if (it.data is BType115Data) {
                        addressData = it.data
                    }
                    isCartAddressCheckoutStripMissing = false
                }
            }
        }

        val widgetStatus = WidgetStatus(
            isBillDetailsWidgetMissing,
            isProductWidgetMissing,
            isCouponWidgetMissing,
            isShipmentWidgetMissing,
            isTipWidgetMissing,
            isCartAddressCheckoutStripMissing,
            isFeedingIndiaMissing,
            addressData
        )
        // Bill details and shipment are reported only when a product widget (123) exists. For
        // widgets [123, 114] with config [118, 168], 118 and 168 are logged, while 115 is skipped
        // because it is not configured.
        if (widgetStatus.isBillDetailsWidgetMissing && !widgetStatus.isProductWidgetMissing) {
            trackMissingWidget(118)
        }
        // Type 115 is also logged when the strip is present but its subHeading text is set.
        if (widgetStatus.isCartAddressCheckoutStripMissing
            || widgetStatus.addressData?.subHeading?.text != null
        ) {
            trackMissingWidget(115)
        }
        // Coupon absence is reported with no product check, so an empty cart triggers it.
        if (widgetStatus.isCouponWidgetMissing) {
            trackMissingWidget(168)
        }
        if (widgetStatus.isShipmentWidgetMissing && !widgetStatus.isProductWidgetMissing) {
            trackMissingWidget(114)
        }
        // Tip and 275 checks apply only while NetworkHelper.isQuickDeliveryEnabled is true.
        if (widgetStatus.isTipWidgetMissing && NetworkHelper.isQuickDeliveryEnabled) {
            trackMissingWidget(121)
        }
        if (widgetStatus.isFeedingIndiaMissing && NetworkHelper.isQuickDeliveryEnabled) {
            trackMissingWidget(275)
        }
    }

    private fun trackMissingWidget(widgetType: Int) {
        // Comparing with true treats a null list as not configured.
        if (missingEventTypes?.contains(widgetType) == true) {
            SafeAnalytics.logEvent(
                hashMapOf(
                    "event_name" to AnalyticsEvent.ExpectedWidgetAbsent.event,
                    "widget_type" to widgetType
                )
            )
        }
    }
}

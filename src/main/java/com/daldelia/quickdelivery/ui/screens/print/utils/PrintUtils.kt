/*
 * Holds small print-screen helpers: a check for error print types and an analytics logger for
 * configuration clicks.
 */
package com.daldelia.quickdelivery.ui.screens.print.utils

import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.daldelia.blinkitanalytics.SafeAnalytics

object PrintUtils {
    /**
     * Only print types 2 and 3 count; null and every other value do not.
     */
    fun isErrorStatus(printType: Int?) = printType == 2 ||
        printType == 3

    fun trackConfigurationClick(type: String?) {
        val eventName = AnalyticsEvent.PrintConfigurationClicked.event
        // The type is sent as given, so a null type still logs the event, with a null value under
        // "type".
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                "event_name" to eventName,
                "type" to type
            )
        )
    }
}

/*
 * Counts at most one impression per aerobar id per session in the cool-down cache, then dispatches
 * the data to analytics. The first impression of an id creates a record with count 1 and tap time
 * 0. An impression from a new session raises the count, stamps the time in seconds and clears the
 * tap time.
 */
package com.zomato.android.zcommons.aerobar

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.zomato.ui.lib.init.UiLibBridge

/**
 * AeroBarImpressionTracker: Records an impression for AeroBar objects.
 */
object AeroBarImpressionTracker {

    fun recordImpression(data: AeroBarData?) {
        // With null data or an empty id, nothing is cached and no tracking is sent.
        if (data == null || data.id.isNullOrEmpty()) {
            return
        }
        val sessionId = JumboPreferenceManager.getSessionId()
        val cacheHelper = AeroBarCacheHelper
        val coolDownData = cacheHelper.getCoolDownData(data.id!!)
        if (coolDownData != null) {
            if (coolDownData.sessionId == sessionId) {
                // A repeat in the same session neither updates the record nor dispatches tracking.
                return
            }
            coolDownData.impressionCount = coolDownData.impressionCount + 1
            // Whole seconds, since integer division drops the milliseconds: 1,234,567 ms is stored
            // as 1,234.
            coolDownData.impressionTimeStamp = System.currentTimeMillis() / 1000
            coolDownData.tapTimeStamp = 0L
            coolDownData.sessionId = sessionId
            cacheHelper.putCoolDownDataInDb(coolDownData)
        } else {
            val newCoolDownData = AeroBarCoolDownData(
                data.id!!,
                System.currentTimeMillis() / 1000,
                0L,
                1,
                0,
                sessionId
            )
            cacheHelper.putCoolDownDataInDb(newCoolDownData)
        }
        // Tracking runs only when the bridge has a delegate; the cache write above happens either
        // way.
        if (UiLibBridge.delegate != null) {
            val trackingProvider = AnalyticsTrackingProvider()
            // Impression extras; built but not passed on to the tracker
            hashMapOf(Pair("var3", data.itemPositionInStack))
            trackingProvider.dispatchTrackingData(data)
        }
    }
}

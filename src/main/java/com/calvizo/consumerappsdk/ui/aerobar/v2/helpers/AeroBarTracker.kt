/*
 * Updates per-aero-bar cool-down records on impression and tap, and removes a dismissed item from
 * the display stack. Records are read from and written back through AeroBarCacheHelper. An
 * existing entry is changed in place and then put again so it is persisted, while a new one is
 * built and put directly. Timestamps are stored in seconds, and zero marks a cleared timestamp.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.helpers

import com.calvizo.consumerappsdk.database.aerobar.AeroBarCoolDownData
import com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarManager
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AeroBarApiDataV2
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AeroBarData
import com.daldelia.quickdelivery.base.action.ActionManager
import com.library.zomato.jumbo2.pref.JumboPreferenceManager

object AeroBarTracker {

    /**
     * Does nothing when ctaFlagData is null. Otherwise it removes topOfStack, runs its
     * dismissActions against the top activity and refreshes the display, but only if the stack
     * still holds that item.
     */
    fun dismissCtaFlag(ctaFlagData: AeroBarApiDataV2.CTAFlagData?, topOfStack: AeroBarData?, ctaCount: Long?) {
        ctaFlagData?.let {
            val entry = topOfStack?.id?.let { id -> AeroBarCacheHelper.cache?.get(id) }
            var shouldRemoveFromStack : Boolean = true

            // A persisted flag is removed only once its tap count reaches the limit
            if (it.persistOnTap == true) {
                // For example, with ctaCount 3 and a stored tapCount of 2 the item stays, and once
                // the count reaches 3 it is removed. ignoreMaxCount true, a null ctaCount or no
                // cached entry all keep it.
                shouldRemoveFromStack = it.ignoreMaxCount != true && ctaCount != null && entry != null && entry.tapCount >= ctaCount
            }

            if (shouldRemoveFromStack) {
                val dataStack = AeroBarManager.dataStack
                if (dataStack.contains(topOfStack)) {
                    dataStack.remove(topOfStack)
                    val topActivity = AeroBarManager.getTopActivity()
                    ActionManager.executeActions(topActivity, topOfStack?.dismissActions)
                    AeroBarManager.refreshDisplay()
                }
            }
        }
    }

    /**
     * Counts at most one impression per session: an entry already stamped with the current session
     * is left unchanged, so a second call in that session returns early.
     */
    fun recordImpression(itemData: AeroBarData?) {
        if (itemData == null) return

        val id = itemData.id
        if (id.isNullOrEmpty()) return

        val currentSession = JumboPreferenceManager.getCurrentSessionID()
        val entry = AeroBarCacheHelper.cache?.get(id)

        if (entry != null) {
            // If already counted for this session
            if (entry.sessionId == currentSession) return

            // Increment and update
            entry.impressionCount++
            entry.impressionTimeStamp = System.currentTimeMillis().div(1000)
            // Reset the tap time stamp and mark this session as counted
            entry.tapTimeStamp = 0
            entry.sessionId = currentSession
        } else {
            // Entry is new
            val now = System.currentTimeMillis().div(1000)
            val data = AeroBarCoolDownData(
                id,
                impressionTimeStamp = now,
                tapTimeStamp = 0,
                impressionCount = 1,
                tapCount = 0,
                sessionId = currentSession
            )
            AeroBarCacheHelper.putCoolDownData(data)
            return
        }

        AeroBarCacheHelper.putCoolDownData(entry)
    }

    /**
     * With ignoreCountIncrement true the tap count is unchanged, and a new entry starts at 0
     * impressions and 0 taps instead of 1 and 1. With doesNotTerminateSession true a zero tap
     * timestamp is stored instead of now.
     */
    fun recordTap(itemData: AeroBarData?, ignoreCountIncrement: Boolean?, doesNotTerminateSession: Boolean?) {
        if (itemData == null) return

        val id = itemData.id
        if (id.isNullOrEmpty()) return

        val entry = AeroBarCacheHelper.cache?.get(id)

        val now = System.currentTimeMillis().div(1000)
        val currentSession = JumboPreferenceManager.getCurrentSessionID()

        if (entry != null) {

            entry.apply {
                val newTapCount = if (ignoreCountIncrement == true) tapCount else tapCount + 1
                val newTapTimeStamp = if (doesNotTerminateSession == true) {
                    0L
                } else {
                    now
                }
                this.tapCount = newTapCount
                this.tapTimeStamp = newTapTimeStamp
                // A tap clears the impression time stamp
                this.impressionTimeStamp = 0
                // Stamping the session here also makes a later recordImpression in the same
                // session skip counting.
                this.sessionId = currentSession
            }
        } else {
            // Entry is new
            var newTapTimeStamp = 0L
            if (doesNotTerminateSession != true) {
                newTapTimeStamp = now
            }
            val data = AeroBarCoolDownData(
                id,
                impressionTimeStamp = 0,
                tapTimeStamp = newTapTimeStamp,
                impressionCount = if (ignoreCountIncrement == true) 0 else 1,
                tapCount = if (ignoreCountIncrement == true) 0 else 1,
                sessionId = JumboPreferenceManager.getCurrentSessionID()
            )

            AeroBarCacheHelper.putCoolDownData(data)
            return
        }

        AeroBarCacheHelper.putCoolDownData(entry)
    }
}

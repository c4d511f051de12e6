/*
 * Merges a server response into AeroBarManager.dataStack and asks the manager to redraw. It first
 * removes items of type 4. Then, for each non-null item with a non-empty id, it drops a stacked
 * entry with the same id and pushes the new item on top, recording its position. A positive ttl
 * schedules AeroBarAnalyticsThemeRunnable(7) on delayHandler and stores it in pendingCallback, so
 * the next push's removeType4Items can cancel it.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2

import android.text.TextUtils
import androidx.camera.camera2.internal.AeroBarAnalyticsThemeRunnable
import com.calvizo.consumerappsdk.ui.aerobar.v2.interfaces.AerobarDataPusher
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AeroBarData
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.ConfigData
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.polling.SubscriberChannel

class AeroBarDataPusher() : AerobarDataPusher {

    override fun pushApiDataToAerobar(aeroBarData: ArrayList<AeroBarData>?, poller: SubscriberChannel?, config: ConfigData?, ttl: Long?) {
        AeroBarManager.removeType4Items()
        // A null or empty response still triggers a redraw, since type-4 items may just have been
        // removed.
        if (ListUtils.isNullOrEmpty(aeroBarData)) {
            AeroBarManager.refreshDisplay()
        } else if (!ListUtils.isNullOrEmpty(aeroBarData)) {
            val stack = AeroBarManager.dataStack
            var containsExisting : Boolean
            if(aeroBarData != null) {
                for (item: AeroBarData? in aeroBarData) {
                    if (item == null || TextUtils.isEmpty(item.id)) {
                        continue
                    }
                    containsExisting = false
                    var ind = -1
                    // ind holds the index of a matching entry, and only that one entry is removed
                    // below.
                    for (it in stack) {
                        if (item.id == it?.id) {
                            containsExisting = true
                            ind = stack.indexOf(it)
                        }
                    }

                    if (containsExisting)
                        stack.removeAt(ind)
                    // Set before the push, so it equals the item's new index: pushing onto a stack
                    // of 3 records 3.
                    item.itemPositionInStack=stack.size
                    stack.push(item)
                }
            }
            if (!stack.isEmpty())
                AeroBarManager.refreshDisplay()
        }

        // Scheduling happens only when the top activity is a ViewBindingActivity in the resumed
        // state. Otherwise nothing is posted and pendingCallback keeps its old value.
        if ((ttl ?: 0L) > 0) (AeroBarManager.getTopActivity() as? ViewBindingActivity<*>)?.let {
            if (!it.isInResumedState()) return@let
            val callback = AeroBarAnalyticsThemeRunnable(7)
            AeroBarManager.delayHandler.postDelayed(callback, ttl ?: 0L)
            AeroBarManager.pendingCallback = callback
        }
    }

}

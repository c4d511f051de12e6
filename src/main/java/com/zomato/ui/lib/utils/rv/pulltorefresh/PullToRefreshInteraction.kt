/*
 * Callbacks that pull-to-refresh reports to: threshold state while dragging UP, and a refresh when
 * a release lands exactly on the threshold.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

import androidx.fragment.app.FragmentActivity

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface PullToRefreshInteraction {
    fun onThresholdReached(flag: Boolean)
    fun onRefreshTriggered(activity: FragmentActivity, data: UniversalRvData, adapter: UniversalAdapter)
}

/*
 * Holds shared aerobar state as a process-wide singleton: the data stack, the registered
 * AerobarObservable listeners (the last one is treated as the top activity) and flags read by the
 * pager. fetchAerobarData hands a new AeroBarDataPusher to the provider, and that pusher fills
 * dataStack and calls refreshDisplay. refreshDisplay posts to the main thread only while some
 * listener is registered. removeType4Items cancels the pending delayed callback and strips type-4
 * items from the stack.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2

import android.os.Handler
import android.os.Looper
import androidx.camera.camera2.internal.AeroBarAnalyticsThemeRunnable
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.aerobar.common.AeroBarFailureException
import com.calvizo.consumerappsdk.ui.aerobar.v2.interfaces.AerobarDataProvider
import com.calvizo.consumerappsdk.ui.aerobar.v2.interfaces.AerobarObservable
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AeroBarData
import com.calvizo.consumerappsdk.ui.base.BaseActivity
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import timber.log.Timber
import java.util.HashSet
import java.util.Stack

object AeroBarManager {

    /**
     * When true, AeroBarPagerController will not auto-scroll.
     */
    var isDismissed: Boolean = false
    var isLoading = false
    val listeners = arrayListOf<AerobarObservable>()
    var retryCount = 0

    var listener: AerobarDataProvider? = null
    val dataStack = Stack<AeroBarData?>()
    val mainHandler = Handler(Looper.getMainLooper())

    var isV3: Boolean = false

    fun getAerobarHeight(): Int {
        return if (isV3) ResourceUtils.getDimensionPixelOffset2(R.dimen.aerobar_v3_height)
        else ResourceUtils.getDimensionPixelOffset2(R.dimen.aerobar_height)
    }

    /**
     * While this set is not empty, the aerobar pager does not scroll on its own.
     */
    val suppressedKeys = HashSet<String>()

    /**
     * isLoading is cleared at once only when no provider is set; nothing here clears it when a
     * provider exists.
     */
    fun fetchAerobarData() {
        isLoading = true
        listener?.getAerobarDataFromServer(AeroBarDataPusher()) ?: run { isLoading = false }
    }

    /**
     * Returns null when no listener is registered or the last one is not a BaseActivity.
     */
    fun getTopActivity(): BaseActivity<*>? =
        CommonUtils.getOrNull(listeners.size - 1, listeners) as? BaseActivity<*>

    fun refreshDisplay() {
        if (ListUtils.isNullOrEmpty(listeners)) {
            return
        }

        mainHandler.post(AeroBarAnalyticsThemeRunnable(6))
    }

    var pendingCallback: AeroBarAnalyticsThemeRunnable? = null
    val delayHandler = Handler(Looper.getMainLooper())
    fun removeType4Items() {
        pendingCallback?.let {
            delayHandler.removeCallbacks(it)
        }
        try{
            val stack = this.dataStack
            // The loop walks a copy, so removals from dataStack don't disturb it. Each item's
            // index is looked up again because earlier removals shift positions.
            val iter: Array<AeroBarData?> = stack.toTypedArray()
            for(aeroBarData in iter){
                val index=stack.indexOf(aeroBarData)
                if(aeroBarData!=null && aeroBarData.type ==4 && index!=-1)
                    dataStack.removeAt(index)
            }

        }catch (e: OutOfMemoryError){
            Timber.d(AeroBarFailureException(e,""))
        }catch (e: ArrayIndexOutOfBoundsException){
            Timber.d(AeroBarFailureException(e,"Type : 4 and stack size is ${dataStack.size}"))
        }

    }
}

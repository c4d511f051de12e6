/*
 * Posts one shared runnable to one of two handlers: the main looper's when the host delegate's
 * isCacheValid returns true, and otherwise the handler created with this scheduler.
 */
package com.zomato.ui.atomiclib.utils

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.tabbed.home.base.DispatchRunnable
import com.zomato.ui.atomiclib.init.AtomicLibInit

class PostScheduler(internal val recyclerView: RecyclerView) {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the scheduler, so
     * that thread must have a looper.
     */
    private val backgroundHandler = Handler()
    private val mainHandler = Handler(Looper.getMainLooper())
    var listener: Listener? = null
    private val updateRunnable = DispatchRunnable(this, 19)
    internal val scrollHelper = ItemAnimatorFinishForwarder(this)

    interface Listener {
        fun onUpdate()
    }

    fun scheduleUpdate() {
        // Any null in the host, delegate chain counts as false and sends the post to
        // backgroundHandler.
        val shouldRunOnUiThread = AtomicLibInit.host?.delegate?.isCacheValid() ?: false
        if (shouldRunOnUiThread) {
            mainHandler.post(updateRunnable)
        } else {
            backgroundHandler.post(updateRunnable)
        }
    }
}

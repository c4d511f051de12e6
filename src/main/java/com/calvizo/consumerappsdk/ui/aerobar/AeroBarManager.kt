/*
 * Holds shared aero bar state in a singleton whose fields Java code can reach directly: a queue, a
 * pending count, a shown flag and an observer list. notifyObservers posts nothing when that list
 * is null or empty.
 */
package com.calvizo.consumerappsdk.ui.aerobar

import android.os.Handler
import android.os.Looper

object AeroBarManager {
    @JvmField
    val queue: ArrayList<Any> = ArrayList()
    @JvmField
    var pendingCount: Int = 0
    @JvmField
    var isShown: Boolean = false

    @JvmField
    var observers: ArrayList<AeroBarObserver>? = ArrayList()
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    // Notifies the registered observers on the main thread
    @JvmStatic
    fun notifyObservers() {
        if (!observers.isNullOrEmpty()) {
            mainHandler.post(Runnable {
                observers?.forEach { it.notifyObservable() }
            })
        }
    }
}

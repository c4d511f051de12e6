/*
 * Calls cycleImage on a weakly held target, skipping it once collected.
 */
package com.zomato.ui.atomiclib.utils

import java.lang.ref.WeakReference

class ViewRefreshRunnable<T : Refreshable>(private val viewRef: WeakReference<T>) : Runnable {
    override fun run() {
        viewRef.get()?.cycleImage()
    }
}

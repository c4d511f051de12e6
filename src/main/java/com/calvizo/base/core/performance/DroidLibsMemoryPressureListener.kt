/*
 * Frees image and animation caches when a memory-pressure level is reported.
 * onMemoryPressureDetected does nothing until application is set, then passes the level to the
 * overridable releaseGlideMemory. That method does nothing when the activity stack is empty.
 * Otherwise it queues Glide trimming on the main thread and clears both Lottie caches at once on
 * the calling thread.
 */
package com.calvizo.base.core.performance

import android.app.Application

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.model.LottieCompositionCache
import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.monitoring.memory.pressure.interfaces.MemoryPressureListener
import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class DroidLibsMemoryPressureListener: MemoryPressureListener {

    /**
     * Must be assigned before pressure events arrive, because events that come earlier are dropped
     * without an error.
     */
    lateinit var application: Application

    open fun releaseGlideMemory(application: Application, level: Int) {
        if (ActivityStack.getActivities().isEmpty()) {
            return
        }

        // Glide's trim calls run on the main thread inside the process lifecycle scope, so the
        // launched work stops if that scope is cancelled.
        ProcessLifecycleOwner.get()
            .lifecycle.coroutineScope.launch(Dispatchers.Main) {
                val glide = Glide.get(application)
                // level 2 is handled as a full low-memory signal
                if (level == 2) {
                    glide.onLowMemory()
                } else {
                    glide.onTrimMemory(level)
                }
            }

        // also clear lottie's composition caches
        LottieCompositionFactory.clearCache(this.application)
        // This clears a second Lottie cache instance directly.
        LottieCompositionCache.getInstance().clear()
    }

    final override fun onMemoryPressureDetected(level: Int) {
        if (::application.isInitialized) {
            releaseGlideMemory(application, level)
        }
    }
}

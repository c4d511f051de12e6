/*
 * Feeds reportMemoryPressure from three sources: a coroutine that reads
 * DeviceDetails.getUsedMemoryPercent() every five seconds, the platform's onTrimMemory callback,
 * and a LiveData mapped to a boolean. Nothing runs until init, which registers the callbacks,
 * starts the loop in a lazily built scope and attaches the observer. Reports from the loop arrive
 * on a background thread, and the others arrive on the main thread.
 */
package com.calvizo.monitoring.memory.pressure

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.droiddex.DroidexLogHolder
import com.calvizo.droiddex.constants.PerformanceLevel
import androidx.lifecycle.map
import com.calvizo.monitoring.memory.pressure.base.BaseMemoryPressureMonitoring
import com.calvizo.monitoring.memory.pressure.level.MemoryPressureLevel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class DroidLibsMemoryPressureMonitoring :
    BaseMemoryPressureMonitoring(),
    ComponentCallbacks2 {

    /**
     * Uses the Default dispatcher and a handler that logs with Timber any exception escaping the
     * polling loop, so the exception does not go uncaught; once that happens the loop has ended
     * and polling stops.
     */
    private val scope by lazy {
        CoroutineScope(context = Dispatchers.Default + MemoryPressureExceptionHandler())
    }

    /**
     * Latch that stops the polling loop from repeating a HIGH report on every tick; for example,
     * readings of 20, 18, 30 and 22 report only on the first and the fourth.
     */
    private var pressureFlagged = false

    override fun init(application: Application) {
        super.init(application)
        application.apply {
            // Removing before adding means a repeated init cannot register this object twice,
            // which would deliver every trim callback twice.
            unregisterComponentCallbacks(this@DroidLibsMemoryPressureMonitoring)
            registerComponentCallbacks(this@DroidLibsMemoryPressureMonitoring)
        }

        // Checks every 5 seconds; reports high pressure once per stretch below 25
        scope.launch {
            while (isActive) {
                delay(5000)
                val usedMemoryPercent =
                    DeviceDetails.getUsedMemoryPercent()
                when {
                    usedMemoryPercent < 25f -> {
                        if (!pressureFlagged) {
                            reportMemoryPressure(MemoryPressureLevel.HIGH)
                            pressureFlagged = true
                        }
                    }

                    else -> {
                        pressureFlagged = false
                    }
                }
            }
        }

        // Observed with the process lifecycle, so updates arrive while the app is started and stop
        // when the app is destroyed.
        // The memory class's level reads as an error when it drops to LOW.
        DroidexLogHolder.getLiveData(1).map { it == PerformanceLevel.LOW }
            .observe(
                ProcessLifecycleOwner.get(),
                MemoryPressureObserver(::onError)
            )
    }

    override fun onTrimMemory(level: Int) {
        // Only levels above LOW are reported
        val memoryPressureLevel = when (level) {
            // RUNNING_MODERATE always maps to LOW, so it is never reported; any level not listed
            // here, such as TRIM_MEMORY_RUNNING_CRITICAL or TRIM_MEMORY_COMPLETE, falls through to
            // HIGH.
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE -> MemoryPressureLevel.LOW
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN,
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND,
            -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                MemoryPressureLevel.MEDIUM
            } else {
                MemoryPressureLevel.LOW
            }

            else -> MemoryPressureLevel.HIGH
        }

        // The constants are ordered LOW=0, MEDIUM=1, HIGH=2; for example, TRIM_MEMORY_UI_HIDDEN
        // below VANILLA_ICE_CREAM maps to 0 and is dropped here.
        if (memoryPressureLevel > 0) {
            reportMemoryPressure(memoryPressureLevel)
        }
    }

    override fun onLowMemory() = Unit

    override fun onConfigurationChanged(newConfig: Configuration) = Unit

    class MemoryPressureExceptionHandler :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(key = CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(exception)
        }
    }

    /**
     * Called by the observer on each mapped value; every true sends one HIGH report, and false
     * does nothing.
     */
    private fun onError(hasError: Boolean) {
        if (hasError) {
            reportMemoryPressure(MemoryPressureLevel.HIGH)
        }
    }
}

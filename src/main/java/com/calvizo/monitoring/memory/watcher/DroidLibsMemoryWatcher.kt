/*
 * Polls device memory on a background coroutine and reports each critical-low episode once:
 * listeners are notified, the crash logger gets an OOM_DETECTED entry, and an error event is
 * tracked with the screen name and memory details. Polling begins only when init runs, which also
 * creates the scope on first use.
 */
package com.calvizo.monitoring.memory.watcher

import android.app.Application
import android.os.Looper
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorEventSupplier
import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.base.utility.utils.StorageUnit
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.memory.watcher.base.BaseMemoryWatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class DroidLibsMemoryWatcher : BaseMemoryWatcher() {

    /**
     * Exceptions thrown by the polling coroutine go to ExceptionLoggingHandler rather than the
     * default handler.
     */
    private val scope: Lazy<CoroutineScope> = lazy {
        CoroutineScope(Dispatchers.Default + ExceptionLoggingHandler(CoroutineExceptionHandler))
    }

    override fun init(application: Application) {
        super.init(application)
        // Each call to init launches another polling loop in the same scope.
        scope.value.launch {
            // Reported once per critical episode; reset when memory recovers above LOW_MEMORY
            var wasToastDisplayed = false
            // Trace: a reading of 1.8 reports once and waits 5 s, and 5.0 waits 1 s and keeps the
            // flag set, so a later 2.0 is not reported again; 9.0 clears the flag.
            while (isActive) {
                val usedMemoryPercent = DeviceDetails.getUsedMemoryPercent()
                if (usedMemoryPercent <= CRITICAL_LOW_MEMORY) {
                    if (!wasToastDisplayed) {
                        wasToastDisplayed = true
                        triggerListeners { onMemoryEvent() }

                        val crashTag = MonitoringRegistry.getPageInfoCallback().getCurrentScreenName()
                        val mainThread = Looper.getMainLooper().thread
                        // This is the first frame of the main thread's current stack; if that
                        // stack is empty, message and reason are sent as null.
                        val topActivity = mainThread.stackTrace.firstOrNull()

                        // The logger receives this map as text and analytics receives it as a map;
                        // max memory is truncated to whole megabytes.
                        val metaData = mapOf (
                            "ACTIVITY_STACK_COUNT" to ActivityStack.getCount().toString(),
                            "REMAINING_MEMORY_IN_PERCENTAGE" to usedMemoryPercent.toString(),
                            "MAX_MEMORY_IN_MBS" to StorageUnit.BYTES.toMegabytes(DeviceDetails.runtime.maxMemory()).toInt().toString()
                        )

                        MonitoringRegistry.getCrashProvider().getLogger().log(
                            severity = "APPLICATION",
                            code = "OOM_DETECTED",
                            message = crashTag,
                            metaData = metaData.toString()
                        )

                        CalvizoAnalytics.getJumbo().track(ErrorEventSupplier(
                            message = topActivity?.toString(),
                            reason = topActivity?.className,
                            tag = crashTag,
                            data = metaData
                        ))
                    }
                } else if (usedMemoryPercent <= LOW_MEMORY) {
                    // continue skips both the flag reset and the 5 s wait, so from 2.5 to 7.5 the
                    // loop polls every second.
                    delay(MEMORY_WATCHER_INTERVAL_LOW_MEMORY)
                    continue
                } else {
                    wasToastDisplayed = false
                }
                delay(MEMORY_WATCHER_INTERVAL_CRITICAL_LOW_MEMORY)
            }
        }
    }

    class ExceptionLoggingHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * The exception is only logged at debug level; the loop does not restart.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) = Timber.d(exception)
    }

    companion object {
        /**
         * Thresholds are percentages compared inclusively; intervals are in milliseconds.
         */
        private const val LOW_MEMORY = 7.5
        private const val CRITICAL_LOW_MEMORY = 2.5
        private const val MEMORY_WATCHER_INTERVAL_LOW_MEMORY = 1000L
        private const val MEMORY_WATCHER_INTERVAL_CRITICAL_LOW_MEMORY = 5000L
    }
}

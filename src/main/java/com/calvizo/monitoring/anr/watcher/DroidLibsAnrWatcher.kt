/*
 * Detects a blocked main thread by having a background thread post a reset task to the main
 * looper, sleep four seconds, and check whether the task ran. If the shared counter is still
 * non-zero, the thread reports a stall once. It notifies listeners, then logs an event and a data
 * error with the current screen name, the main thread's top frame and, depending on memory use,
 * thread dumps. init starts the watchdog, which loops until it is interrupted or fails.
 */
package com.calvizo.monitoring.anr.watcher

import android.app.Application
import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorLogger
import com.calvizo.base.utility.extensions.ThreadDumpFormatter
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.anr.watcher.base.BaseAnrWatcher
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import timber.log.Timber

class DroidLibsAnrWatcher : BaseAnrWatcher() {

    override fun init(application: Application) {
        super.init(application)
        // This lambda runs on the watchdog thread once for each reported stall, while the main
        // thread may still be blocked.
        WatchdogThread {
            notifyListeners { it.onAnrDetected() }
            val pageInfo = MonitoringRegistry.pageInfoCallback.getCurrentScreenName()

            val mainThread = Looper.getMainLooper().thread
            val stackTrace = mainThread.stackTrace

            val topMethodName = stackTrace.firstOrNull()?.toString()

            val usedPercent: Float = DeviceDetails.getUsedMemoryPercent()
            // How much detail is kept depends on getUsedMemoryPercent: at 5.0 or more every thread
            // is dumped, from 2.5 up to 5.0 only the main thread is dumped, and below that nothing
            // is; for example, 3.0 gives a single main-thread entry.
            val userFriendlyThreadData: Map<String, String>? = when {
                usedPercent >= 5.0f -> {
                    val threadsData = getSortedThreadsWithMainThreadPinned(mainThread)
                    // Entries are keyed by thread name, so when several threads share a name only
                    // the last one in sorted order is kept, and the main thread's entry stays
                    // first.
                    threadsData.entries.associate { (thread, stackTrace) ->
                        thread.name to ThreadDumpFormatter.dumpThread(thread, stackTrace)
                    }
                }
                usedPercent >= 2.5 -> {
                    // This reads a fresh stack, which can differ from the one captured above.
                    mapOf(mainThread.name to ThreadDumpFormatter.dumpThread(mainThread, mainThread.stackTrace))
                }
                else -> null
            }

            MonitoringRegistry.crashProvider.getLogger().logEvent(
                "APPLICATION",
                "ANR_DETECTED",
                pageInfo,
                topMethodName
            )

            ErrorLogger.trackDataError(
                message = topMethodName,
                pageName = pageInfo,
                className = stackTrace.firstOrNull()?.className,
                errorThreadInfo = userFriendlyThreadData
            )
        }.run {
            start()
        }
    }

    class WatchdogThread(
        private val onAnrDetected: () -> Unit
    ) : Thread() {
        private companion object {
            const val TICK_INTERVAL_MS = 4000L
        }
        private val mainHandler = Handler(Looper.getMainLooper())
        val counter = AtomicLong(0)
        val reported = AtomicBoolean(false)
        /**
         * Runs on the main thread; clearing both values shows the thread is responsive and re-arms
         * reporting for the next stall.
         */
        private val checkTask = {
            counter.set(0L)
            reported.set(false)
        }

        override fun run() {
            name = "droid-libs-anr-watcher"
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            try {
                while (!isInterrupted) {
                    // Trace: the counter is 0, so the task is posted and the counter rises to
                    // 4000. If the main thread is blocked, the counter is still 4000 after the
                    // sleep and checkForANR fires. On the next pass nothing new is posted, the
                    // counter reaches 8000, and because reported stays true nothing repeats until
                    // the task runs.
                    val postedNewMessage = checkCounterWillBeZero()
                    counter.addAndGet(TICK_INTERVAL_MS)

                    if (postedNewMessage) {
                        mainHandler.post(checkTask)
                    }
                    try {
                        Thread.sleep(TICK_INTERVAL_MS)
                    } catch (interrupted: InterruptedException) {
                        // An interrupt during the sleep ends the thread without logging.
                        return
                    }
                    // The main thread resets the counter; a non-zero value means it was blocked
                    if (counter.get() != 0L) {
                        checkForANR()
                    }
                }
            } catch (throwable: Throwable) {
                // Any other throwable stops the watchdog for good after it is logged.
                Timber.e(throwable)
            }
        }

        private fun checkCounterWillBeZero(): Boolean = counter.get() == 0L

        private fun checkForANR() {
            if (!reported.get()) {
                // A stall seen while a debugger is attached is skipped but still marked reported,
                // so it is not raised later in the same stall.
                if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
                    Timber.d("An ANR was detected but ignored because the debugger is connected")
                } else {
                    onAnrDetected()
                }
                reported.set(true)
            }
        }
    }

    /**
     * Orders the main thread first and the rest by name, then id. Threads other than main with
     * empty stacks are dropped, and the main thread is added if getAllStackTraces left it out.
     */
    private fun getSortedThreadsWithMainThreadPinned(mainThread: Thread): Map<Thread, Array<StackTraceElement>> {
        val allThreads: Map<Thread, Array<StackTraceElement>> = Thread.getAllStackTraces()
        // TreeMap with a comparator that places mainThread first
        val sorted = TreeMap<Thread, Array<StackTraceElement>>(
            compareBy<Thread> { if (it == mainThread) 0 else 1 }.thenBy { it.name }.thenBy { it.id }
        )
        for ((thread, stackTrace) in allThreads) {
            if (thread != mainThread && stackTrace.isEmpty()) continue
            sorted[thread] = stackTrace
        }
        // Always ensure main thread is present
        if (!sorted.containsKey(mainThread)) {
            sorted[mainThread] = mainThread.stackTrace
        }
        return sorted
    }


}

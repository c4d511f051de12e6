/*
 * Installs a process-wide uncaught-exception handler that, on a crash, notifies crash listeners,
 * tags the crash report with the session id and queues an error-report event through analytics. It
 * then passes the exception on to the handler that was the default before init ran. The current
 * default is read before being replaced, so calling init twice would wrap this handler again and
 * report each crash twice.
 */
package com.calvizo.monitoring.crash.watcher

import android.app.Application
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorReportTask
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.crash.watcher.base.BaseCrashWatcher
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import timber.log.Timber

class DroidLibsCrashWatcher : BaseCrashWatcher() {

    override fun init(application: Application) {
        super.init(application)
        Thread.setDefaultUncaughtExceptionHandler(
            ChainedExceptionHandler(Thread.getDefaultUncaughtExceptionHandler(), ::onCrashDetected)
        )
    }

    private fun onCrashDetected(thread: Thread, throwable: Throwable) {
        notifyListeners { it.onCrash() }
        MonitoringRegistry.crashProvider.getCrashMonitoring().setCustomKey(
            "session_id",
            JumboPreferenceManager.getSessionId()
        )

        CalvizoAnalytics.jumbo.track(
            ErrorReportTask(throwable, 1, MonitoringRegistry.pageInfoCallback.getCurrentScreenName(), thread)
        )
    }

    class ChainedExceptionHandler(
        private val previousHandler: Thread.UncaughtExceptionHandler? = null,
        private val onCrashDetected: (Thread, Throwable) -> Unit
    ) : Thread.UncaughtExceptionHandler {
        // Reports the crash, then always hands it on to the previous handler
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            try {
                onCrashDetected(thread, throwable)
            } catch (exception: Throwable) {
                // A failure while reporting is only logged, so the finally block still reaches the
                // earlier handler.
                Timber.d(exception)
            } finally {
                previousHandler?.uncaughtException(thread, throwable)
            }
        }
    }
}

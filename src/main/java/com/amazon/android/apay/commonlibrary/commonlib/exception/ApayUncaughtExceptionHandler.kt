package com.amazon.android.apay.commonlibrary.commonlib.exception

import android.app.Activity
import android.util.Log
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil

/**
 * Chains to whatever default handler was installed when this instance was constructed, so it must
 * be created before being set as the default, or it would capture and later call itself.
 */
internal class ApayUncaughtExceptionHandler(
    var context: Activity? = null,
    var stitchingId: String? = null
) :
    Thread.UncaughtExceptionHandler {

    // holds the default handler that was set before this one
    var prevDefaultExceptionHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()
        private set

    /**
     * Drops the activity, previous handler and id so a torn-down handler holds no activity; after
     * this, uncaughtException no longer forwards the crash to anyone.
     */
    fun tearDown() {
        context = null
        prevDefaultExceptionHandler = null
        stitchingId = null
    }

    /**
     * This is the method being invoked in case of an un-caught exception by the host
     * application.
     *
     * @param thread    Thread reference in-which exception occurred
     * @param throwable exception object being thrown
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Only Exception is caught here, so an Error thrown while reporting still reaches the
        // finally block and the crash is forwarded.
        try {
            val excMsg = Log.getStackTraceString(throwable)
            // check if the crash comes from this library
            // if yes, record the crash metric and log the crash events.
            if (excMsg.contains("com.amazon.android.apay.commonlibrary")) {
                InstrumentUtil.addMetricEvent(
                    "CrashOccurred",
                    "BusinessMetrics",
                    stitchingId
                )
                InstrumentUtil.logCrashEvents(
                    throwable,
                    stitchingId
                )
            }
            // Finishing the activity is attempted for every crash, not only this library's.
            context?.finish()
        } catch (exception: Exception) {
            // failures while reporting the crash are ignored
        } finally {
            // replace your handler before terminating
            Thread.setDefaultUncaughtExceptionHandler(prevDefaultExceptionHandler)
            // let the terminate process in regular way
            prevDefaultExceptionHandler?.uncaughtException(thread, throwable)
        }
    }
}

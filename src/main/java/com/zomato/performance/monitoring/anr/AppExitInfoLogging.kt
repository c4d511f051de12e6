/*
 * Reads the app's recorded process exit reasons on Android 11 and later and turns each one newer
 * than a stored watermark into a debug tracking event. It then advances that watermark in shared
 * preferences. Both the preferences and the context are held weakly, so the call does nothing if
 * either has been collected. Records are kept only when strictly newer than the stored time, so
 * the write at the end decides what the next call reports.
 */
package com.zomato.performance.monitoring.anr

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.zomato.performance.monitoring.models.PerfTrackingDebugEventsName
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object AppExitInfoLogging {
    private val actor = CoroutineScope(Dispatchers.IO)

    /**
     * Runs on the IO dispatcher and returns early, without touching preferences, when either
     * reference is cleared or the SDK is Q or older.
     */
    suspend fun trackAppExitInfo(prefsWRef: WeakReference<SharedPreferences>,
                                 contextWRef: WeakReference<Context>): Unit = withContext(Dispatchers.IO) {
        val prefs = prefsWRef.get() ?: return@withContext
        val context = contextWRef.get() ?: return@withContext
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) return@withContext
        // With no stored value the current time is used, so a first call skips every earlier exit.
        val prevDetectTime =
            prefs.getLong("PREV_DETECT_TIME_KEY", System.currentTimeMillis())
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val exitInfoList = activityManager?.let { AnrHelper.getProcessExitReasons(it, context.packageName) }
        val anrExitInfoList = mutableListOf<ApplicationExitInfo>()
        exitInfoList?.forEach { exitInfo ->
            if (exitInfo.timestamp > prevDetectTime) {
                anrExitInfoList.add(exitInfo)
            }
        }
        anrExitInfoList.forEach {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) return@forEach
            // Reason codes outside 1 to 14 are labelled UNKNOWN.
            val exitReason = when (it.reason) {
                1 -> "EXIT_SELF"
                2 -> "SIGNALED"
                3 -> "LOW_MEMORY"
                4 -> "APP CRASH(EXCEPTION)"
                5 -> "APP CRASH(NATIVE)"
                6 -> "ANR"
                7 -> "INITIALIZATION FAILURE"
                8 -> "PERMISSION CHANGE"
                9 -> "EXCESSIVE RESOURCE USAGE"
                10 -> "USER REQUESTED"
                11 -> "USER STOPPED"
                12 -> "DEPENDENCY DIED"
                13 -> "OTHER KILLS BY SYSTEM"
                14 -> "FREEZER"
                else -> "UNKNOWN"
            }
            AppDebugEventsTracking.createBuilder().apply {
                this.eventName = PerfTrackingDebugEventsName.ANR_APP_EXIT_INFO_REPORTING
                this.metaData = mapOf(
                    "timestamp" to "${it.timestamp}",
                    "description" to "${it.description}",
                    "pss" to "${it.pss}",
                    "importance" to "${it.importance}",
                    "status" to "${it.status}",
                    "reason" to exitReason
                )
            }.build()
        }
        // The new watermark is the first kept record's timestamp, in the order AnrHelper returned
        // them; e.g. a stored 1000 with records at 3000, 2000 and 500 keeps 3000 and 2000 and
        // stores 3000. With nothing kept, the current time is stored instead.
        if (anrExitInfoList.isNotEmpty()) {
            anrExitInfoList.firstOrNull()?.let {
                prefs.edit()
                    .putLong("PREV_DETECT_TIME_KEY", it.timestamp)
                    .apply()
            }
        } else {
            prefs.edit()
                .putLong("PREV_DETECT_TIME_KEY", System.currentTimeMillis())
                .apply()
        }
    }

    class ApplicationExitInfoException(message: String): Exception(message)
}

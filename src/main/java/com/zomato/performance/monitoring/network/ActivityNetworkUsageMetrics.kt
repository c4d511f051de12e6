package com.zomato.performance.monitoring.network

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.zomato.performance.monitoring.models.PageTracking
import com.zomato.performance.monitoring.models.PerfTrackingDebugEventsName
import com.zomato.performance.utils.RatioFormatter
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Use to track network usage for every activity / app.
 *
 * Activity => Usages recorded during the master activities lifecycle only, background tasks/leaks is
 * not counted.
 * App => Usages recorded since the app starts, will include background tasks as well as one created
 * in an activity.
 *
 * The constructor accepts [type] and [version] so that its possible to differentiate data later
 * via these fields instead segregating them per app.
 *
 * @param [type] app type attached to the reports
 * @param [version] version tag attached to the reports
 * @param [metricsOptions] currently not in use.
 */
class ActivityNetworkUsageMetrics(
    private val type: String? = null,
    private val version: String? = null,
    metricsOptions: MetricsOptions? = null
) : Application.ActivityLifecycleCallbacks {

    interface MetricsOptions

    @Suppress("UNUSED")
    class NetworkUsageTrackerException(cause: Throwable) : Exception(cause)

    companion object {
        private const val BASE_COUNT = 0

        /**
         * Uses the name from a PageTracking annotation on the activity class when one is present
         * and non-null, else the class's simple name.
         */
        private fun getActivityName(activity: Activity): String {
            val score = kotlin.run {
                val annotations = activity.javaClass.annotations
                val len = annotations.size
                var i = 0
                var tracking: Annotation? = null
                while (i < len) {
                    val a = annotations[i]
                    if (a is PageTracking) {
                        tracking = a
                        break
                    }
                    i++
                }
                tracking
            }
            if (score is PageTracking) {
                val name = score.name
                return name ?: activity.javaClass.simpleName
            }
            return activity.javaClass.simpleName
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key so that failures in launched sampling
     * work end here instead of crashing the app.
     */
    class ExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val metrics: ActivityNetworkUsageMetrics
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) {
                // Failures while sampling usage are swallowed and not propagated.
            }
        }
    }

    /**
     * Number of activities created but not yet destroyed; the app-wide baseline is taken when it
     * rises from zero and the app report is sent when it returns to zero.
     */
    private var activityCount: Int = BASE_COUNT
    private var usageManager: NetworkUsageManager? = null
    private val uid = android.os.Process.myUid()
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler, this)
    /**
     * The app-wide work and the baselines of resumed known activities run on the default
     * dispatcher, off the main thread; an activity's pause sample runs at once on the calling
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default + exceptionHandler)

    private val managers = HashMap<String, NetworkUsageManager>()

    private fun reportUsage(activityName: String, usage: Usage) {
        val debugBuilder = AppDebugEventsTracking.createBuilder()
        debugBuilder.eventName(PerfTrackingDebugEventsName.NETWORK_USAGE_REPORTING)
        debugBuilder.snippetInfo = AppDebugEventsTracking.SnippetInfo(null, activityName, null)
        // Byte counts are divided by 1024 and milliseconds by 1000 with integer division, so 2047
        // bytes reports as "1" and 1999 ms as "1".
        debugBuilder.metaData = hashMapOf(
            "downloads" to (usage.downloads / 1024).toString(), // in kbs
            "uploads" to (usage.uploads / 1024).toString(), // in kbs
            "duration" to (usage.timeTaken / 1000).toString(), // in seconds

            "image_downloads" to 0L.toString(),
            "video_downloads" to 0L.toString(),

            "image_cache_hit_ratio" to RatioFormatter.format(usage.imageCacheUsage.hitRatio()),
            "video_cache_hit_ratio" to RatioFormatter.format(usage.videoCacheUsage.hitRatio())
        )
        debugBuilder.build()

        val perfBuilder = AppPerfMetric.Builder()
        perfBuilder.eventName(PerfTrackingDebugEventsName.NETWORK_USAGE_REPORTING.getEventName())
        perfBuilder.pageName(activityName)
        type?.let { perfBuilder.appType(it) }
        version?.let { perfBuilder.appVersion(it) }
        perfBuilder.osVersion(Build.VERSION.SDK_INT.toString())
        perfBuilder.deviceName("${Build.MANUFACTURER} ${Build.MODEL}")
        perfBuilder.networkInfo(
            AppPerfMetric.NetworkInfo(
                usage.downloads / 1024,
                usage.uploads / 1024,
                0L,
                0L,
                usage.imageCacheUsage.hitRatio(),
                usage.videoCacheUsage.hitRatio()
            )
        )
        Jumbo.trackPerfMetric(perfBuilder.build(), false)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only the first live activity resets the app-wide baseline, so usage between the first
        // create and the last destroy is counted.
        if (activityCount == BASE_COUNT) {
            if (usageManager == null) {
                usageManager = NetworkUsageManager()
            }
            scope.launch(exceptionHandler) {
                usageManager?.resetBaseline(uid)
            }
        }
        activityCount++
    }

    override fun onActivityStarted(activity: Activity) {

    }

    /**
     * Activities are keyed by name, so two live instances of one activity share a single manager.
     */
    override fun onActivityResumed(activity: Activity) {
        val name = getActivityName(activity)
        if (managers.containsKey(name)) {
            val manager = managers[name]
            scope.launch(exceptionHandler) {
                manager?.resetBaseline(uid)
            }
        } else {
            // A new manager takes its first baseline right away on the calling thread, so the
            // first pause has a start point to measure from.
            val manager = NetworkUsageManager()
            manager.resetBaseline(null)
            managers[name] = manager
        }
    }

    /**
     * Each pause adds the bytes and time since the matching resume to the manager's total, so time
     * spent in the background is left out.
     */
    override fun onActivityPaused(activity: Activity) {
        val name = getActivityName(activity)
        if (managers.containsKey(name)) {
            managers[name]?.sampleUsage(uid)
        }
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        val name = getActivityName(activity) // Classic Activity Name
        // When the count falls back to zero, the app-wide usage is sampled and reported as "App"
        // on the background scope.
        activityCount--
        if (activityCount == BASE_COUNT) {
            scope.launch(exceptionHandler) {
                usageManager?.sampleUsage(null)
                usageManager?.totalUsage?.let {
                    reportUsage("App", it)
                }
            }
        }
        // The manager is removed before reporting, so a later activity with the same name starts
        // with a fresh total.
        if (managers.containsKey(name)) {
            val usage = managers[name]?.totalUsage
            managers.remove(name)
            if (usage != null) {
                reportUsage(name, usage)
            }
        }
    }

}

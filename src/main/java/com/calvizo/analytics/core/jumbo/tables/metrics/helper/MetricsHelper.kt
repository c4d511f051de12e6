package com.calvizo.analytics.core.jumbo.tables.metrics.helper

import android.app.Activity
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent

/**
 * App-level metric events.
 */
object MetricsHelper {

    /**
     * Records that the system restarted the app into [activity] (a lone activity restored without
     * the launcher), with the activity's class as the screen.
     */
    @JvmStatic
    fun trackActivityRestart(activity: Activity) {
        val screenName = activity.javaClass.simpleName
        CalvizoAnalytics.jumbo.track {
            AppMetricEvent.create("ACTIVITY_RESTART").apply {
                screenId = screenName
                addMetadata(mapOf("activity" to activity.javaClass.name))
            }.build()
        }
    }
}

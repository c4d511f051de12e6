/*
 * Flags an activity as killed when it is destroyed while the DeviceDetails memory percentage is
 * under 40 and it is not the activity at the top of the activity stack. Each flagged case goes to
 * the listeners, to the crash log as an event and to analytics as a memory metric event. init
 * registers this object with ActivityStack. The other lifecycle callbacks are forwarded to
 * ActivityStackCallback's shared handlers, which keeps stack bookkeeping current for the check
 * made on destroy.
 */
package com.calvizo.monitoring.memory.activitykill

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.MemoryMetricEventFactory
import com.calvizo.base.utility.extensions.toScreamingSnakeCase
import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.base.utility.stack.activity.callbacks.ActivityStackCallback
import com.calvizo.calvizoCommonsKit.utils.extensions.getSourceDeeplink
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.memory.activitykill.base.BaseActivityKillMonitoring
import com.daldelia.quickdelivery.config.helper.ScreenNameHelper
import timber.log.Timber

class DroidLibsActivityKillMonitoring : BaseActivityKillMonitoring(), ActivityStackCallback {

    override fun init(application: Application) {
        super.init(application)
        ActivityStack.register(this)
    }

    override fun onStackEmpty() {}

    override fun onActivityRemoved(activity: Activity) {
        ActivityStackCallback.handleRemoved(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStackCallback.handleCreated(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Activities are compared by their toString text, not by reference.
        val destroyedInstance = activity.toString()

        val percentage = DeviceDetails.getUsedMemoryPercent()
        // Treated as a low-memory kill when the percentage is under 40
        val isDestroyedByLowMemory: Boolean = percentage < 40

        var activeInstanceStackClass: String? = null

        val activeInstanceStack = ActivityStack.getStack()
        if (!activeInstanceStack.isEmpty()) {
            // A failing peek is logged and treated as having no top activity, which the check
            // below counts as a mismatch.
            val currentActiveActivity = try {
                activeInstanceStack.peek()
            } catch (error: Throwable) {
                Timber.d(error)
                null
            }
            activeInstanceStackClass = currentActiveActivity?.get()?.toString()
        }

        // Example: at 35 percent with a different activity on top, the destroyed activity is
        // reported. At 35 percent with the destroyed activity still on top, or at 40 percent or
        // more, nothing is sent.
        if (isDestroyedByLowMemory && (activeInstanceStackClass == null || !activeInstanceStackClass.equals(
                destroyedInstance
            ))
        ) {
            val activeInstanceStackCount = ActivityStack.getCount()
            notifyListeners { it.onActivityKilled(activity, activeInstanceStackCount) }
            val screenName = ScreenNameHelper.getActivityScreenName(activity).toScreamingSnakeCase()
            // Only a FragmentActivity's intent is searched for a source deeplink. Otherwise, or
            // when that search yields null, the raw screen name is used, without the snake-case
            // conversion.
            val deeplink = (activity as? FragmentActivity)?.intent?.run {
                getSourceDeeplink(this)
            } ?: ScreenNameHelper.getActivityScreenName(activity)

            MonitoringRegistry.crashProvider.getCrashMonitoring().logEvent(
                "ACTIVITY",
                "ACTIVITY_KILLED",
                screenName,
                deeplink
            )

            // The stack count given to the listeners is also sent as a gauge, beside the memory
            // percentage.
            CalvizoAnalytics.jumbo.track(
                MemoryMetricEventFactory(
                    screenName,
                    mapOf(
                        "ACTIVITY_STACK_COUNT" to AppMetricEvent.Gauge(
                            activeInstanceStackCount.toDouble(), "count"),
                        "REMAINING_MEMORY_IN_PERCENTAGE" to AppMetricEvent.Gauge(
                            percentage.toDouble(),
                            "percent"
                        )
                    ),
                    deeplink,
                    1
                )
            )
        }
    }

    override fun onActivityPaused(activity: Activity) = ActivityStackCallback.handlePaused(activity)

    override fun onActivityResumed(activity: Activity) = ActivityStackCallback.handleResumed(activity)

    override fun onActivityStarted(activity: Activity) = ActivityStackCallback.handleStarted(activity)

    override fun onActivityStopped(activity: Activity) = ActivityStackCallback.handleStopped(activity)
}

/*
 * Tracks the app's activities for the quick delivery SDK and reacts to their lifecycle events.
 * Activities go onto a weak-reference stack only once some stack id is recorded, and they are
 * popped when destroyed while on top. stackIds maps each id to a stack size, and on destroy it
 * drops entries larger than the current stack. finishActivitiesAboveRoot unwinds the stack to the
 * size stored under "sdk_root_stack". On creation, the helper refreshes the session when
 * ActivityStack holds a single non-launcher activity other than the home activity.
 */
package com.daldelia.quickdelivery.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.MetricsHelper
import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.base.utility.stack.activity.callbacks.ActivityStackCallback
import com.calvizo.consumerappsdk.BaseConsumerApplicationQuickDeliveryCallback
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.utils.AppStartListenersHelper
import com.calvizo.monitoring.MonitoringRegistry
import com.daldelia.blinkitanalytics.networking.AnalyticsConfigFetcher
import com.daldelia.quickdelivery.common.performance.utils.GsonWarmer
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import java.lang.ref.WeakReference
import java.util.Stack
import timber.log.Timber

object QuickDeliveryBaseHelper : ActivityStackCallback {
    // Stack id mapped to the activity stack size at which it was recorded.
    val stackIds: MutableMap<String, Int> by lazy {
        mutableMapOf<String, Int>()
    }

    /**
     * Holding weak references lets finished activities be collected while still on the stack, so
     * entries may later read null.
     */
    val activityStack: Stack<WeakReference<Activity>> by lazy {
        Stack<WeakReference<Activity>>()
    }

    // Finishes activities until the stack is back at the size recorded for the SDK root.
    fun finishActivitiesAboveRoot() {
        // Without an "sdk_root_stack" entry the lookup is null and never equals the size, so the
        // loop empties the whole stack. Example: a recorded size of 2 with a stack size of 5 pops
        // three entries.
        while (activityStack.isNotEmpty() &&
            activityStack.size != stackIds["sdk_root_stack"]
        ) {
            val activity = activityStack.pop().get()
            // Entries whose activity was already collected read null and are popped without a
            // finish call.
            activity?.finish()
        }
    }

    /**
     * After the user's session ended (e.g. the account was deleted): starts the app afresh at
     * home, clearing the activity stack, with the location refreshed for the logged-out user.
     */
    fun onLogoutSuccess() {
        QuickDeliveryLib.quickDeliverySDKCallback.appStart(
            QuickDeliveryLib.application,
            hashMapOf("session_location_refresh" to true),
            false
        )
    }

    /**
     * A failed primary config fetch: the home screen shows its own error overlay, so the failure
     * is only logged here, like the other lifecycle failures of this helper.
     */
    fun onConfigFetchFailed() {
        MonitoringRegistry.getCrashProvider().getLogger()
            .recordException(Throwable("Primary config fetch failed"))
    }

    override fun onAppExit() {
        QuickDeliveryLib.getQuickDeliverySDKCallback()
        // The `?.` calls skip jobs that are null, so only existing app-start jobs are cancelled on
        // exit.
        AppStartListenersHelper.primaryConfigJob?.cancel()
        AppStartListenersHelper.addressChangeJob?.cancel()
    }

    override fun onPreCreate(activity: Activity) {
        super.onPreCreate(activity)
        // These steps run before the activity's own creation in this order: warm up Gson, ensure
        // the app is initialized, fetch the analytics config, then register the app-start
        // listeners.
        GsonWarmer.warmUp()
        ConfigCall.ensureAppInitialized()
        AnalyticsConfigFetcher.retrieveAnalyticsConfig()
        QuickDeliveryLib.getQuickDeliverySDKCallback()
        AppStartListenersHelper.registerListeners()
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        super.onActivityCreated(activity, bundle)
        // Before any stack id is recorded, activities are not tracked and the stack stays empty.
        if (stackIds.isNotEmpty()) {
            activityStack.push(WeakReference(activity))
        }
        if (QuickDeliveryLib.isInitialized) {
            // The cast requires the registered callback to be a
            // BaseConsumerApplicationQuickDeliveryCallback, and any other type throws
            // ClassCastException.
            val sdkCallback =
                QuickDeliveryLib.getQuickDeliverySDKCallback() as
                    BaseConsumerApplicationQuickDeliveryCallback
            // This branch is reached only when ActivityStack reports exactly one activity and its
            // intent lacks the launcher category.
            if (ActivityStack.getStackSize() == 1 &&
                !activity.intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            ) {
                val activityClass = activity::class.java

                val callback = ConsumerAppSdkInit.getCallback()
                // Unless that activity is the host's home activity, the restart is tracked, the
                // session is refreshed with a location refresh, and the activity is finished.
                if (activityClass != callback.homeActivityClass) {
                    MetricsHelper.trackActivityRestart(activity)
                    sdkCallback.refreshSession(
                        sdkCallback.application,
                        hashMapOf<String, Any>("session_location_refresh" to true), true
                    )
                    activity.finish()
                }
            }
        } else {
            // Without initialization, no session handling happens and only the exception is
            // recorded.
            MonitoringRegistry.getCrashProvider().getLogger()
                .recordException(Throwable("QuickDeliveryLib is not initialized in ActivityLifeCycleHandler preCreate()"))
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activityStack.isNotEmpty()) {
            // If peek throws, the error is logged and the top is treated as absent, so nothing is
            // popped.
            val top = try {
                activityStack.peek()
            } catch (e: Throwable) {
                Timber.d(e)
                null
            }
            // Only the top entry is popped, so a destroyed activity lower in the stack is left in
            // place.
            if (top?.get() == activity) {
                activityStack.pop()
            }
        }
        // Keys are collected first and removed afterwards because removing inside the loop over
        // stackIds.keys would throw ConcurrentModificationException. Example: {"sdk_root_stack" to
        // 3} with a stack of size 2 removes that entry.
        val keys = ArrayList<String>()
        for (key in stackIds.keys) {
            if ((stackIds[key] ?: 0) > activityStack.size) {
                keys.add(key)
            }
        }
        for (key in keys) {
            stackIds.remove(key)
        }
    }
}

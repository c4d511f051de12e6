package com.calvizo.analytics.core.firebase

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.firebase.base.BaseFirebaseAnalytics
import java.lang.ref.WeakReference
import timber.log.Timber
import com.google.firebase.analytics.FirebaseAnalytics as FirebaseSdkAnalytics

/**
 * Sends screens, events and user properties to Firebase Analytics. Every call runs on the base
 * class's executor; a failure inside Firebase is logged and the data is dropped.
 */
class FirebaseAnalytics : BaseFirebaseAnalytics() {

    /** Extra parameters added to every event, set by the host through [setOtherInfo]. */
    private val otherInfo = Bundle()

    /** The screen logged last, so that the same screen is not logged twice in a row. */
    @Volatile
    private var lastScreen: WeakReference<Any>? = null

    private fun sdk(): FirebaseSdkAnalytics = FirebaseSdkAnalytics.getInstance(CalvizoAnalytics.callback.context)

    private fun runSafely(block: () -> Unit) {
        executor.execute {
            runCatching(block).onFailure { Timber.d(it) }
        }
    }

    /** Logs a screen view for [activity], named by its class. */
    fun logScreen(activity: Activity) = logScreenOf(activity, activity.javaClass.simpleName)

    /** Logs a screen view for [fragment], named by its class. */
    fun logScreenView(fragment: Fragment) = logScreenOf(fragment, fragment.javaClass.simpleName)

    private fun logScreenOf(screen: Any, screenName: String) {
        if (lastScreen?.get() === screen) return
        lastScreen = WeakReference(screen)
        val parameters = Bundle().apply {
            putString(FirebaseSdkAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseSdkAnalytics.Param.SCREEN_CLASS, screenName)
        }
        trackEvent(FirebaseSdkAnalytics.Event.SCREEN_VIEW, parameters)
    }

    /**
     * Logs the event [eventName] with [properties] and the common parameters of [setOtherInfo].
     */
    fun trackEvent(eventName: String, properties: Bundle?) {
        val parameters = Bundle(otherInfo).apply { properties?.let { putAll(it) } }
        runSafely { sdk().logEvent(eventName, parameters) }
    }

    /** Keeps [info] to be sent with every later event. */
    fun setOtherInfo(info: Bundle) {
        otherInfo.putAll(info)
    }

    fun setUserId(userId: String?) {
        runSafely { sdk().setUserId(userId) }
    }

    /** Sets the user property [name]; a blank value is not sent. */
    fun setUserProperty(name: String, value: String?) {
        if (value == null || !isNotBlank(value)) return
        runSafely { sdk().setUserProperty(name, value) }
    }

    /** Tags the user with the backend user id; null clears the tag. */
    fun setFirebaseTagBuserId(userId: String?) {
        runSafely { sdk().setUserProperty("b_user_id", userId) }
    }
}

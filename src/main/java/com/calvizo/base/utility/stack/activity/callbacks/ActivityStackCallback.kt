package com.calvizo.base.utility.stack.activity.callbacks

import android.app.Activity
import android.os.Bundle

/**
 * Listener of [com.calvizo.base.utility.stack.activity.ActivityStack]: the activity lifecycle,
 * plus the moments the stack itself defines (first activity, an activity removed, stack empty,
 * app exit). Every hook is optional; the defaults ignore the event.
 */
interface ActivityStackCallback {

    /** Before the activity's onCreate runs (Android 10 and later). */
    fun onPreCreate(activity: Activity) = handlePreCreate(activity)

    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = handleCreated(activity)

    /** The first activity of an empty stack was created. */
    fun onFirstActivityCreated(activity: Activity) = handleCreated(activity)

    /** The first activity of an empty stack was launched; follows [onFirstActivityCreated]. */
    fun onFirstActivityLaunched(activity: Activity) = handleCreated(activity)

    fun onActivityStarted(activity: Activity) = handleStarted(activity)

    fun onActivityResumed(activity: Activity) = handleResumed(activity)

    fun onActivityPaused(activity: Activity) = handlePaused(activity)

    fun onActivityStopped(activity: Activity) = handleStopped(activity)

    fun onActivityDestroyed(activity: Activity) = handleRemoved(activity)

    /** The activity left the stack (it was destroyed). */
    fun onActivityRemoved(activity: Activity) = handleRemoved(activity)

    /** The last activity left the stack. */
    fun onStackEmpty() = handleStackEvent()

    /** Every activity is destroyed; follows [onStackEmpty]. */
    fun onAllActivitiesDestroyed() = handleStackEvent()

    /** The last activity finished, so the user left the app. */
    fun onAppExit() = handleStackEvent()

    /** A trigger sent to every callback by [com.calvizo.base.utility.stack.activity.ActivityStack.trigger]. */
    fun onTrigger() = handleStackEvent()

    /**
     * The default handling of each hook, for implementers that name it: a callback that does not
     * override a hook ignores that event.
     */
    companion object {
        @JvmStatic
        fun handlePreCreate(activity: Activity) = Unit

        @JvmStatic
        fun handleCreated(activity: Activity) = Unit

        @JvmStatic
        fun handleStarted(activity: Activity) = Unit

        @JvmStatic
        fun handleResumed(activity: Activity) = Unit

        @JvmStatic
        fun handlePaused(activity: Activity) = Unit

        @JvmStatic
        fun handleStopped(activity: Activity) = Unit

        @JvmStatic
        fun handleRemoved(activity: Activity) = Unit

        @JvmStatic
        fun handleStackEvent() = Unit
    }
}

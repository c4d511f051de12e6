package com.calvizo.base.utility.stack.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.calvizo.base.utility.stack.activity.callbacks.ActivityStackCallback
import java.lang.ref.WeakReference
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/**
 * The app's activities in the order they were created, held weakly, and the callbacks told of
 * their lifecycle. BaseUtilityInitializer registers it with the Application at startup.
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {

    private val stack = Stack<WeakReference<Activity>>()
    private val callbacks = CopyOnWriteArrayList<ActivityStackCallback>()

    /** Adds [callback]; adding one already present does nothing. */
    @JvmStatic
    fun register(callback: ActivityStackCallback) {
        callbacks.addIfAbsent(callback)
    }

    @JvmStatic
    fun addCallback(callback: ActivityStackCallback) = register(callback)

    @JvmStatic
    fun addListener(callback: ActivityStackCallback) = register(callback)

    @JvmStatic
    fun removeCallback(callback: ActivityStackCallback) {
        callbacks.remove(callback)
    }

    /** The live stack, bottom first; entries whose activity was collected are dropped first. */
    @JvmStatic
    fun getStack(): Stack<WeakReference<Activity>> = synchronized(stack) {
        stack.removeAll { it.get() == null }
        stack
    }

    @JvmStatic
    fun getCount(): Int = getStack().size

    @JvmStatic
    fun getStackSize(): Int = getCount()

    @JvmStatic
    fun getStackCount(): Int = getCount()

    /** The live activities, bottom first. */
    @JvmStatic
    fun getActivities(): List<Activity> = synchronized(stack) { getStack().mapNotNull { it.get() } }

    /** The activity on top of the stack, or null when the stack is empty. */
    @JvmStatic
    fun getTopActivityReference(): WeakReference<Activity>? = synchronized(stack) { getStack().lastOrNull() }

    @JvmStatic
    fun getCurrentActivityReference(): WeakReference<Activity>? = getTopActivityReference()

    @JvmStatic
    fun getCurrentActivityRef(): WeakReference<Activity>? = getTopActivityReference()

    @JvmStatic
    fun getActivityReference(): WeakReference<Activity>? = getTopActivityReference()

    @JvmStatic
    fun current(): WeakReference<Activity>? = getTopActivityReference()

    /** Calls [ActivityStackCallback.onTrigger] on every callback. */
    @JvmStatic
    fun trigger() = notifyCallbacks { it.onTrigger() }

    /** A failing callback is logged and the others are still told. */
    private inline fun notifyCallbacks(event: (ActivityStackCallback) -> Unit) {
        for (callback in callbacks) {
            try {
                event(callback)
            } catch (e: Throwable) {
                Timber.d(e)
            }
        }
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        notifyCallbacks { it.onPreCreate(activity) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val isFirst = synchronized(stack) {
            val wasEmpty = getStack().isEmpty()
            stack.push(WeakReference(activity))
            wasEmpty
        }
        if (isFirst) {
            notifyCallbacks { it.onFirstActivityCreated(activity) }
            notifyCallbacks { it.onFirstActivityLaunched(activity) }
        }
        notifyCallbacks { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) {
        notifyCallbacks { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        notifyCallbacks { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        notifyCallbacks { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        notifyCallbacks { it.onActivityStopped(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        val isEmpty = synchronized(stack) {
            stack.removeAll { it.get() == null || it.get() === activity }
            stack.isEmpty()
        }
        notifyCallbacks { it.onActivityDestroyed(activity) }
        notifyCallbacks { it.onActivityRemoved(activity) }
        if (isEmpty) {
            notifyCallbacks { it.onStackEmpty() }
            notifyCallbacks { it.onAllActivitiesDestroyed() }
            // A configuration change destroys without finishing; only a finished last activity
            // means the user left.
            if (activity.isFinishing) {
                notifyCallbacks { it.onAppExit() }
            }
        }
    }
}

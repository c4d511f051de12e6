package com.calvizo.base.utility.stack.fragment

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.base.utility.stack.activity.callbacks.ActivityStackCallback
import com.calvizo.base.utility.stack.fragment.callbacks.FragmentStackCallback
import com.calvizo.base.utility.stack.fragment.manager.FragmentStackChangeManager
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/**
 * The app-wide fragment stack: watches the fragments of every FragmentActivity (nested ones too)
 * and tells the registered callbacks which fragment was shown or hidden.
 */
object FragmentStackManager : FragmentStackChangeManager() {

    private val callbacks = CopyOnWriteArrayList<FragmentStackCallback>()

    init {
        ActivityStack.register(object : ActivityStackCallback {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                (activity as? FragmentActivity)?.supportFragmentManager
                    ?.registerFragmentLifecycleCallbacks(FragmentStackManager, true)
            }
        })
    }

    /** Adds [callback]; adding one already present does nothing. */
    @JvmStatic
    fun addCallback(callback: FragmentStackCallback) {
        callbacks.addIfAbsent(callback)
    }

    @JvmStatic
    fun removeCallback(callback: FragmentStackCallback) {
        callbacks.remove(callback)
    }

    override fun onFragmentShown(fragment: Fragment) {
        notifyCallbacks { it.onFragmentShown(fragment) }
    }

    override fun onFragmentHidden(fragment: Fragment) {
        notifyCallbacks { it.onFragmentHidden(fragment) }
    }

    /** A failing callback is logged and the others are still told. */
    private inline fun notifyCallbacks(event: (FragmentStackCallback) -> Unit) {
        for (callback in callbacks) {
            try {
                event(callback)
            } catch (e: Throwable) {
                Timber.d(e)
            }
        }
    }
}

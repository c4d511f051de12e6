/*
 * Tracks whether the whole process is in the foreground by attaching one lazily created observer
 * to ProcessLifecycleOwner. On each start or stop, the observer updates a state flow, records a
 * metric event and notifies every registered listener in registration order. initialize must run
 * before events arrive; addListener triggers it on demand, and BaseApplication calls it during
 * onCreate.
 */
package com.calvizo.base.core.application.processobserver

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.MetricEventFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import timber.log.Timber

object AppStateListenersManager {

    val listeners = ArrayList<AppStateListener>()
    val foregroundState = MutableStateFlow(false)
    val foregroundStateFlow = foregroundState.asStateFlow()
    /**
     * Set true by the first initialize; a second call only logs and re-registers the same
     * observer.
     */
    var initialized = false

    /**
     * Adds the listener to AppStateListenersManager and initializes it if it's not initialized.
     * Listener will be stored in a normal strong reference, not a WeakReference.
     */
    fun addListener(listener: AppStateListener) {
        if (!initialized) {
            initialize()
        }
        listeners.add(listener)
    }

    fun initialize() {
        if (initialized) {
            Timber.d(IllegalStateException("AppStateListenersManager is already initialized"))
        }
        initialized = true
        // Removing before adding keeps the single lazy observer registered once, even when
        // initialize runs again.
        ProcessLifecycleOwner.get().lifecycle.apply {
            removeObserver(processLifecycleObserver.value)
            addObserver(processLifecycleObserver.value)
        }
    }

    class ProcessLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // Read before the emit below: on the first start the flow still holds its initial
            // false, giving true; after an onStop it holds true, giving false.
            val wasForeground = !foregroundStateFlow.value
            // emit on a MutableStateFlow does not suspend, so runBlocking returns at once on the
            // calling thread.
            runBlocking {
                foregroundState.emit(false)
            }
            CalvizoAnalytics.jumbo.track(
                MetricEventFactory(
                    "APP_FOREGROUND", 0
                )
            )
            listeners.forEach {
                it.onForeground(wasForeground)
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            runBlocking {
                foregroundState.emit(true)
            }
            CalvizoAnalytics.jumbo.track(
                MetricEventFactory(
                    "APP_BACKGROUND", 0
                )
            )
            listeners.forEach { it.onBackground() }
        }
    }

    interface AppStateListener {
        fun onForeground(isForeground: Boolean)
        fun onBackground()
    }

    val processLifecycleObserver = lazy {
        ProcessLifecycleObserver()
    }
}

/*
 * Holds weakly referenced listeners in a set guarded by its own lock and runs a block on each live
 * one on the main thread. Subclasses fix the listener type and may override init. notifyListeners
 * goes through triggerListeners, which runs the block in place on the main thread and otherwise
 * posts the work there.
 */
package com.calvizo.monitoring.base.monitoring

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.monitoring.base.monitoring.interfaces.MonitoringListener
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseMonitoring<L : MonitoringListener> {

    @get:JvmName("getListenerRefs")
    private val listeners: MutableSet<WeakReference<*>> by lazy {
        mutableSetOf<WeakReference<*>>()
    }

    open fun init(application: Application) {
        // No-op by default.
    }

    /**
     * Each call wraps the listener in a new WeakReference, and those compare by identity, so a
     * listener added twice is notified twice.
     */
    fun addListener(listener: L) {
        synchronized(listeners) {
            listeners.add(WeakReference(listener))
        }
    }

    /** Stops notifying [listener]; references whose listener is gone are dropped with it. */
    fun removeListener(listener: L) {
        synchronized(listeners) {
            listeners.removeAll { it.get() == null || it.get() === listener }
        }
    }

    fun getListeners(): Set<WeakReference<L>> {
        @Suppress("UNCHECKED_CAST")
        return listeners as Set<WeakReference<L>>
    }

    fun triggerListeners(block: L.() -> Unit) {
        // References whose listener is gone are skipped here, not removed; only removeListener
        // prunes them.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            synchronized(listeners) {
                getListeners().forEach { it.get()?.block() }
            }
        } else {
            // Hop to the main thread before notifying listeners.
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main + ExceptionLogger()) {
                synchronized(listeners) {
                    getListeners().forEach { it.get()?.block() }
                }
            }
        }
    }

    /**
     * Same as [triggerListeners], with each listener passed to [block] as its argument.
     */
    fun notifyListeners(block: (L) -> Unit) {
        triggerListeners { block(this) }
    }

    /**
     * Serves as its own context key and handler, so a failure in a posted listener block is logged
     * at debug level.
     */
    private class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(exception)
        }
    }
}

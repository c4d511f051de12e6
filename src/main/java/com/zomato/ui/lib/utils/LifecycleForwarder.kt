/*
 * A single process-wide lifecycle observer relays resume, pause, destroy, start and stop events to
 * whichever LifecycleCallbacks instance observerRef currently points at. Because the target is
 * held weakly, an event that arrives after the target is collected, or while no reference is set,
 * is dropped without error.
 */
package com.zomato.ui.lib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import java.lang.ref.WeakReference

object LifecycleForwarder : LifecycleObserver {

    @JvmField
    var observerRef: WeakReference<LifecycleCallbacks>? = null

    /**
     * Each handler re-reads observerRef, so a target swapped in between events receives the next
     * one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        observerRef?.get()?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        observerRef?.get()?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        observerRef?.get()?.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        observerRef?.get()?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        observerRef?.get()?.onStop()
    }
}

/*
 * Bridges an androidx Lifecycle to one registered LifecycleCallbacks handler: each annotated event
 * method forwards the event to the handler while it is still reachable. The observer holds both
 * the handler and the lifecycle weakly, so it keeps neither alive. addListener replaces any
 * earlier handler.
 */
package com.zomato.ui.atomiclib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class ZLifecycleObserver : LifecycleObserver, LifecycleCallbackRegistry {
    var handlerRef: WeakReference<LifecycleCallbacks>? = null
    /**
     * The caller must set this for onDestroy to detach the observer; if it stays null, the
     * observer remains registered.
     */
    var lifecycleRef: WeakReference<Lifecycle>? = null
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        handlerRef?.get()?.onStart()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        handlerRef?.get()?.onPause()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        handlerRef?.get()?.onResume()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        handlerRef?.get()?.onStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Removes this observer from the lifecycle and drops the reference before forwarding
        // destroy to the handler.
        lifecycleRef?.get()?.removeObserver(this)
        lifecycleRef = null
        handlerRef?.get()?.onDestroy()
    }

    override fun addListener(handler: LifecycleCallbacks) {
        handlerRef = WeakReference(handler)
    }
}

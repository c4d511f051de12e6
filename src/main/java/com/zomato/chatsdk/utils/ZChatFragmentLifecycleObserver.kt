/*
 * Forwards the start, resume, pause, stop and destroy events of an Android Lifecycle to every
 * LifecycleCallbacks handler registered through addListener. Handlers are held through weak
 * references, so a handler with no other strong reference stops receiving events. On destroy, the
 * observer detaches itself from the lifecycle held in lifecycleRef.
 */
package com.zomato.chatsdk.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zomato.ui.atomiclib.utils.LifecycleCallbackRegistry
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import java.lang.ref.WeakReference

internal class ZChatFragmentLifecycleObserver : LifecycleObserver, LifecycleCallbackRegistry {
    @JvmField
    var lifecycleRef: WeakReference<Lifecycle>? = null
    @JvmField
    val handlers: ArrayList<WeakReference<LifecycleCallbacks>> = arrayListOf()

    override fun addListener(handler: LifecycleCallbacks) {
        handlers.add(WeakReference(handler))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The lifecycle is detached and released before the handlers are notified.
        val lifecycle = lifecycleRef?.get()
        lifecycle?.removeObserver(this)
        lifecycleRef = null
        // map is used only for its side effect, and the resulting list is discarded.
        handlers.map { it.get()?.onDestroy() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        handlers.map { it.get()?.onPause() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        handlers.map { it.get()?.onResume() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        handlers.map { it.get()?.onStart() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        handlers.map { it.get()?.onStop() }
    }
}

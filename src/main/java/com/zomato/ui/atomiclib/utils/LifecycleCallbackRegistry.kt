package com.zomato.ui.atomiclib.utils

/**
 * Registry to which [LifecycleCallbacks] listeners are added.
 */
interface LifecycleCallbackRegistry {
    /**
     * Registers a callback to receive the lifecycle events in [LifecycleCallbacks].
     */
    fun addListener(callback: LifecycleCallbacks)
}

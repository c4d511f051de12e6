/*
 * Adds itself to the given owner's lifecycle at construction, and when that owner is destroyed
 * tells the shared location scanner to unregister all of its recyclers.
 */
package com.zomato.android.zcommons.tabbed.location

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.zomato.android.locationkit.utils.FetcherInitializer

class LocationLifecycleObserver(lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterLocation() {
        // The !! throws if mainScanner is null when destroy arrives.
        FetcherInitializer.instance.mainScanner!!.unregisterAllRecyclers()
    }
}

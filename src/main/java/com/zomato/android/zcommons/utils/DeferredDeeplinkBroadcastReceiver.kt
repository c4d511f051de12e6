/*
 * Ties a local-broadcast receiver to a lifecycle owner. Construction adds the receiver as an
 * observer of the owner's lifecycle and fetches the app's LocalBroadcastManager. The owner's
 * ON_CREATE then registers it for the "deferred-deeplink-local-broadcast" action, and ON_DESTROY
 * unregisters it.
 */
package com.zomato.android.zcommons.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class DeferredDeeplinkBroadcastReceiver(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    interaction: Interaction
) : BroadcastReceiver(), LifecycleObserver {

    val localBroadcastManager: LocalBroadcastManager

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        localBroadcastManager = LocalBroadcastManager.getInstance(context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.extras?.containsKey("deeplink_url")
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerReceiver() {
        val intentFilter = IntentFilter("deferred-deeplink-local-broadcast")
        localBroadcastManager.registerReceiver(this, intentFilter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterReceiver() {
        // Unregistering on ON_DESTROY makes the manager drop its reference to this receiver, and
        // through it the objects it holds.
        localBroadcastManager.unregisterReceiver(this)
    }

    interface Interaction
}

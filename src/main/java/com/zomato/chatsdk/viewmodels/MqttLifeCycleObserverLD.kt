package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Whether the app is in the foreground (started or later), the process lifecycle that the MQTT
 * connection follows. The process lifecycle is watched only while this LiveData has active
 * observers.
 */
class MqttLifeCycleObserverLD : LiveData<Boolean>(), LifecycleEventObserver {

    override fun onActive() {
        // Adding the observer replays the current state, so a new observer gets a value at once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onInactive() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val isForeground = source.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        // Only changes are emitted, so repeated events of one state don't notify twice.
        if (value != isForeground) value = isForeground
    }
}

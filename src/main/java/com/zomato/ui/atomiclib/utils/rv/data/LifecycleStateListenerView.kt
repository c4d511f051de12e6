package com.zomato.ui.atomiclib.utils.rv.data

import androidx.lifecycle.Lifecycle

/**
 * A snippet view that follows the screen's lifecycle (to pause or resume players and animations).
 * An event is handed on as the state it leads to, so a view need only handle states.
 */
interface LifecycleStateListenerView {

    fun onLifecycleEventChanged(event: Lifecycle.Event) {
        onLifecycleStateChanged(event.targetState)
    }

    /**
     * Views that only care about events keep this default, which lets the state pass.
     */
    fun onLifecycleStateChanged(state: Lifecycle.State) = Unit
}

/*
 * Reacts to ON_STOP of a lifecycle it observes. Anything thrown in that handler goes to the
 * communicator, not to the caller.
 */
package com.zomato.commons.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.zomato.commons.network.NetworkConfigHolder

class PullToRefreshAudioHelperImpl: LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun doOnStop() {
        try {
            
        }
        catch (e: Throwable) {
            // With no communicator set, the exception is dropped without being logged.
            NetworkConfigHolder.communicator?.logException(e)
        }
    }

}

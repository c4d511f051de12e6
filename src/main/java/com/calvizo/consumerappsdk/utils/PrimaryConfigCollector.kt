/*
 * Passes each primary config state to a result listener, cancelling unfinished handling when a
 * newer state arrives.
 */
package com.calvizo.consumerappsdk.utils

import com.daldelia.quickdelivery.config.ConfigCall
import kotlinx.coroutines.flow.collectLatest

class PrimaryConfigCollector {
    suspend fun run() {
        val listener = PrimaryConfigResultListener()
        ConfigCall.primaryConfigState.collectLatest {
            listener.invoke(it)
        }
    }
}

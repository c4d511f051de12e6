/*
 * Passes each location update to a refresh listener; collectLatest cancels unfinished handling
 * once a newer update arrives.
 */
package com.calvizo.consumerappsdk.utils

import kotlinx.coroutines.flow.collectLatest

class AddressChangeCollector {
    suspend fun run() {
        val listener = AddressChangeRefreshListener()
        AddressUtils.appLocationUpdateFlow.collectLatest {
            listener.invoke(it)
        }
    }
}

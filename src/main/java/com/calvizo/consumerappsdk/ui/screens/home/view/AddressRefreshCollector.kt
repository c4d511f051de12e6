/*
 * Reacts to an address refresh event by asking the home activity to show its loader for the
 * event's fetch state.
 */
package com.calvizo.consumerappsdk.ui.screens.home.view

import com.calvizo.consumerappsdk.utils.AddressRefreshPayload

internal class AddressRefreshCollector(private val activity: BaseHomeActivity) {
    suspend fun invokeSuspend(event: AddressRefreshPayload) {
        val fetchConfigState = event.fetchConfigState

        activity.showLoader(fetchConfigState)
    }
}

/*
 * Callback for a successful logout, which receives a FetchConfigState value.
 */
package com.calvizo.consumerappsdk.ui.screens.login.interfaces

import com.daldelia.quickdelivery.config.constants.FetchConfigState

interface LogoutListener {
    fun onLogoutSuccessful(state: FetchConfigState)
}

package com.daldelia.quickdelivery.init.callbacks

import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.daldelia.quickdelivery.config.userstate.AppUserState

class QuickDeliveryLibCommunicatorImpl {

    /**
     * Only a Zomato host app gets a soft logout; every other host app type gets a full logout.
     */
    suspend fun logout() {
        AppUserState.logoutUser(
            shouldMakeApiCall = HostAppUtils.getAppType() != HostAppType.ZOMATO
        )
    }
}

package com.daldelia.quickdelivery.init.callbacks

import com.calvizo.calvizoCommonsKit.models.base.QDBaseModel
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.daldelia.quickdelivery.common.deeplink.DeeplinkModelResolver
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

    /**
     * The quick delivery page or sheet that [deeplink] opens, for a host screen (a bottom-nav tab)
     * that the host app's own deeplinks don't cover; null when the library doesn't know the link.
     */
    fun resolveDeeplink(deeplink: String): QDBaseModel? =
        DeeplinkModelResolver.resolveModel(uriString = deeplink)
}

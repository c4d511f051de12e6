/*
 * Subscribes this fragment to the default preferences manager and selects the SDK state for one
 * service type; the call stays suspended while that flow is collected.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.service.store.payment.selectors.getSdkState
import kotlinx.coroutines.flow.collectLatest

public suspend fun CrystalFragmentV3.observeSdkState(serviceType: String) {
    val calvizoPreferencesManager = getDefaultPreferencesManager()
    calvizoPreferencesManager.subscribe(this) {
        getSdkState(serviceType, it)
    }.second.collectLatest { }
}

package com.calvizo.consumerappsdk.utils

import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.service.store.payment.selectors.getPaymentState
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import timber.log.Timber

class ZomatoWalletSdkCommunicatorImpl {
    fun isWalletAvailable(): Boolean {
        // Availability here depends only on the preprod payments check, not on any stored wallet
        // state.
        return CalvizoPaymentClient.PreprodChecker.isDevPaymentsPreprod
    }

    fun getAccessToken2(): String {
        return getPaymentState(getDefaultPreferencesManager().state).config.accessToken
    }

    fun getCityId2(): String {
        return getPaymentState(getDefaultPreferencesManager().state).config.cityId
    }

    fun getCountryId2() : Int {
        // A country id that is not a valid integer, including an empty one, falls back to 1
        // instead of throwing.
        return getPaymentState(getDefaultPreferencesManager().state).config.countryId.toIntOrNull() ?: 1
    }

    fun logError(error: Throwable) {
        Timber.tag("ZomatoWalletSdkCommunicator").d(error)
    }
}

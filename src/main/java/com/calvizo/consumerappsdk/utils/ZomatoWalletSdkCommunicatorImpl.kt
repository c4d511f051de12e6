/*
 * Supplies the wallet SDK with host-app data and services. Tokens and ids come from the payment
 * config in the current store state, read fresh on each call. Errors go to debug logging, and
 * links are handed to the app's deeplink router.
 */
package com.calvizo.consumerappsdk.utils

import android.content.Context
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.consumerappsdk.deeplink.DeeplinkRouter
import com.daldelia.quickdelivery.service.store.payment.selectors.getPaymentState
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import com.zomato.walletkit.ZomatoWalletSdkCommunicator
import timber.log.Timber

class ZomatoWalletSdkCommunicatorImpl : ZomatoWalletSdkCommunicator {
    /**
     * Availability depends only on the development payments preprod flag, not on any wallet state.
     */
    override fun isWalletAvailable(): Boolean {
        return CalvizoPaymentClient.PreprodChecker.isDevPaymentsPreprod
    }

    /**
     * The token is read from the current payment state on each call, so a token refreshed in the
     * store is picked up at once.
     */
    override fun getAccessToken2(): String {
        return getPaymentState(getDefaultPreferencesManager().state).config.accessToken
    }

    override fun getCityId2(): String {
        return getPaymentState(getDefaultPreferencesManager().state).config.cityId
    }

    override fun getCountryId2() : Int {
        // The country id is stored as a string; a value that is not numeric, such as "", falls
        // back to 1.
        return getPaymentState(getDefaultPreferencesManager().state).config.countryId.toIntOrNull() ?: 1
    }

    override fun logError(error: Throwable) {
        // Errors are logged at debug level under a fixed tag and are not rethrown.
        Timber.tag("ZomatoWalletSdkCommunicator").d(error)
    }

    /** Wallet screens open the app's own links through the app's deeplink router. */
    override fun openDeeplink(context: Context, deeplink: String) {
        DeeplinkRouter.handleSimpleDeeplink(context, deeplink)
    }
}

package com.zomato.walletkit

import android.content.Context

/**
 * What the host app does for the wallet kit: who the user is (token, city, country), whether the
 * wallet is on, logging, and opening the app's own deeplinks.
 */
interface ZomatoWalletSdkCommunicator {

    fun isWalletAvailable(): Boolean

    fun getAccessToken2(): String

    fun getCityId2(): String

    fun getCountryId2(): Int

    fun logError(error: Throwable)

    /** Opens [deeplink], one of the host's own, from [context]. */
    fun openDeeplink(context: Context, deeplink: String)

    /** Same as [getCityId2]. */
    fun getCityId(): String = getCityId2()

    /** Same as [getCountryId2]. */
    val countryId2: Int?
        get() = getCountryId2()

    /** Same as [logError]. */
    fun logException(error: Throwable) = logError(error)
}

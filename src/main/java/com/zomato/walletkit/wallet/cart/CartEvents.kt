package com.zomato.walletkit.wallet.cart

import android.content.Intent

/**
 * Events the wallet cart page receives on the wallet event bus key.
 */
sealed class CartEvents

/**
 * Asks the cart page to start [connectPaymentsRedirectionData] for a result under [requestCode].
 */
data class LoadViewForResult(
    val connectPaymentsRedirectionData: Intent,
    val requestCode: Int,
) : CartEvents()

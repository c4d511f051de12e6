/*
 * Refetches the cart using changeMap as query params, then hands the result to handleResult or
 * reports a null response and calls doOnError.
 */
package com.zomato.walletkit.wallet.cart

import com.zomato.walletkit.WalletKitUtils

internal suspend fun ZWalletBaseCartVMImpl.refreshCartCall() {
    fetchCart(changeMap)?.let { result ->
        handleResult(result)
    } ?: run {
        WalletKitUtils.reportError(
            screenType = "ZWalletCartFragment",
            contextId = "Response is null"
        )
        doOnError()
    }
}

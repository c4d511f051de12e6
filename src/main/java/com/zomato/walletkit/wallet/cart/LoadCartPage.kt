/*
 * Performs the first cart fetch and passes the response to handleResult, or reports a missing
 * response and calls doOnError.
 */
package com.zomato.walletkit.wallet.cart

import com.zomato.walletkit.WalletKitUtils

internal suspend fun ZWalletBaseCartVMImpl.loadCartPage() {
    // Builds a new HashMap from the deeplink query params, or an empty map when there are none.
    fetchCart(HashMap<String, Any?>(initModel?.deeplinkQueryParams ?: hashMapOf()))?.let {
        result -> handleResult(result)
    } ?: run {
        WalletKitUtils.reportError(
            screenType = "ZWalletCartFragment",
            contextId = "Response is null"
        )
        doOnError()
    }
}

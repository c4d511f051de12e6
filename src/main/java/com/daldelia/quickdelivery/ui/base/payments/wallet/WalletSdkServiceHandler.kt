/*
 * Creates a WalletKitSdk for the given context and service type, configures it during
 * construction, and keeps an action callback alongside it.
 */
package com.daldelia.quickdelivery.ui.base.payments.wallet

import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.WalletKitSdk

class WalletSdkServiceHandler(
    context: Context,
    serviceType: String,
    val actionHandler: (Context, List<ActionItemData>?) -> Unit
) {
    val walletService: WalletKitSdk

    init {
        walletService = WalletKitSdk(context, serviceType)
        // This runs inside init, so walletService is already configured by the time the
        // constructor returns.
        walletService.configureWalletSdk()
    }
}

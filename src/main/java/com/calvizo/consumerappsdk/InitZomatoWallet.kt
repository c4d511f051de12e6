/*
 * Points the wallet SDK at its communicator, company id "7" and the default API config.
 * QuickDeliveryLib.instance is read first and its value is discarded.
 */
package com.calvizo.consumerappsdk

import com.calvizo.consumerappsdk.utils.ZomatoWalletSdkCommunicatorImpl
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.walletkit.WalletKitSdk
import com.zomato.walletkit.wallet.utils.ApiConfig

internal suspend fun BaseConsumerApplication.initZomatoWallet() {
    val walletKitCommunicator = ZomatoWalletSdkCommunicatorImpl()
    QuickDeliveryLib.instance
    WalletKitSdk.communicator = walletKitCommunicator
    WalletKitSdk.companyId = "7"
    WalletKitSdk.source = ApiConfig.DefaultApiConfig
}

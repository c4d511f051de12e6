/*
 * Pairs a wallet handler with its state in PaymentState.walletMap by service type; the client
 * starts null and the state NOT_ATTEMPTED.
 */
package com.daldelia.quickdelivery.service.store.payment.state

import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkServiceHandler
import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkState
import java.io.Serializable

data class WalletClientHolder(
    var client: WalletSdkServiceHandler? = null,
    var state: WalletSdkState = WalletSdkState.NOT_ATTEMPTED
) : Serializable

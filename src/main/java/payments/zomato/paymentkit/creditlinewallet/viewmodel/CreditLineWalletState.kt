/*
 * Sealed result of an add-wallet request: still loading, failed with a message, or the added
 * wallet with an optional message.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import payments.zomato.paymentkit.wallets.ZWallet

sealed class CreditLineWalletState {
    class SuccessState(val wallet: ZWallet, val message: String?) : CreditLineWalletState()
    class ErrorState(val message: String) : CreditLineWalletState()
    object LoadingState : CreditLineWalletState()
}

/*
 * Declares the params, instrument and recharge-check calls for wallet payments.
 * PaymentMethodFactory delegates this interface to its walletHandler and wraps each call.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityResult
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Wallet payments: request params, the instrument and whether the wallet must be recharged first.
 */
interface WalletHandler {
    fun buildWalletParams(paymentRequest: PaymentRequest, zWallet: ZWallet, wallet: ZWallet?): HashMap<String, String>

    fun createWalletInstrument(zWallet: ZWallet): PaymentInstrument

    /**
     * This is the call behind the factory's wallet eligibility form.
     */
    fun checkWalletRecharge(context: Context, zWallet: ZWallet, paymentRequest: PaymentRequest): EligibilityResult
}

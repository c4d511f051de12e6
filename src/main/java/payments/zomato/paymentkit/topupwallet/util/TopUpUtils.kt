/*
 * Builds the form bodies for the two top-up requests and checks a typed amount before it is
 * submitted.
 */
package payments.zomato.paymentkit.topupwallet.util

import com.zomato.ui.atomiclib.utils.isNumeric
import okhttp3.FormBody
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers
import payments.zomato.paymentkit.wallets.ZWallet

object TopUpUtils {

    fun createRechargeRequestBody(amount: String, wallet: ZWallet): FormBody {
        val builder = FormBody.Builder()
        // The amount is sent exactly as typed, with no normalisation.
        PaymentHandlers.addFormField(builder, "amount", amount)
        PaymentHandlers.addFormField(builder, "wallet_id", wallet.wallet_id.toString())
        return builder.build()
    }

    fun createCompleteRechargeRequestBody(orderId: String): FormBody {
        val builder = FormBody.Builder()
        PaymentHandlers.addFormField(builder, "order_id", orderId)
        return builder.build()
    }

    // Amount must be present, non-zero and not below the minimum when numeric
    fun isAmountValid(amount: String?, minimumAmount: Int): Boolean {
        // Non-numeric text is not rejected here; only text that isNumeric accepts is parsed. For
        // example, "0" and "0.00" fail. With minimumAmount 50, "49.5" fails and "50" passes.
        return !amount.isNullOrBlank() &&
                (!amount.isNumeric() || amount.toDouble() != 0.0) &&
                (!amount.isNumeric() || !(amount.toDouble() < minimumAmount))
    }
}

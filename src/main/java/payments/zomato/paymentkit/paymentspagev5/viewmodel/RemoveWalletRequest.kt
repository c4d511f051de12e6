/*
 * Sends the wallet id as form field "wallet_id" to fetcher.removeWallet and then calls
 * resetOverlay. A failed response shows a toast; otherwise the body goes to
 * handleRemoveWalletResponse.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.commons.helpers.ResourceUtils

import okhttp3.FormBody

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers

internal suspend fun PaymentsOptionsViewModelImpl.removeWalletRequest(walletId: Int) {
    val wallet = walletId.toString()
    val formBody = FormBody.Builder().apply { PaymentHandlers.addFormField(this, "wallet_id", wallet) }.build()
    val response = fetcher.removeWallet(formBody)
    // resetOverlay runs before the failure check, so it is called whichever way the response turns
    // out.
    resetOverlay()
    if (PaymentOptionsUtils.isFailedResponse(response)) {
        showToast(ResourceUtils.getString(R.string.payments_failed_to_remove_wallet))
        return
    }
    handleRemoveWalletResponse(response.body())
}

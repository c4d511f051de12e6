/*
 * Runs addWalletRequest on the IO dispatcher with the same arguments, suspending until it
 * completes.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.FormBody

suspend fun PaymentsOptionsViewModelImpl.addWalletOnIo(
    params: FormBody,
    errorMessage: String?,
) {
    withContext(Dispatchers.IO) {
        addWalletRequest(params, errorMessage)
    }
}

/*
 * Runs the wallet-link request on Dispatchers.IO.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody

suspend fun PaymentsOptionsViewModelImpl.linkWallet(formBody: FormBody, errorMessage: String) {
  // This suspends the caller until linkWalletRequest finishes.
  withContext(Dispatchers.IO) { linkWalletRequest(formBody, errorMessage) }
}

/*
 * Sends a wallet-link request and hands a successful body to handleLinkWalletResponse.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

internal suspend fun PaymentsOptionsViewModelImpl.linkWalletRequest(
    formBody: FormBody,
    errorMessage: String,
) {
  val response = fetcher.linkWallet(formBody)
  // The overlay is reset on every outcome, before the failure check.
  resetOverlay()
  if (PaymentOptionsUtils.isFailedResponse(response)) {
    // On failure, the caller-supplied message is shown as a toast and the body is ignored.
    showToast(errorMessage)
    return
  }
  handleLinkWalletResponse(response.body(), errorMessage)
}

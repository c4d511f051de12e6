/*
 * Posts a wallet form with additional headers and resets the overlay. It then toasts errorMessage
 * on failure, or hands the body and errorMessage to handleAddWalletResponse.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody

import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

suspend fun PaymentsOptionsViewModelImpl.addWalletRequest(
    params: FormBody,
    errorMessage: String?,
) {
    val data = fetcher.addWallet(
        formBody = params,
        headers = getAdditionalHeadersMap()
    )
    resetOverlay()
    if (PaymentOptionsUtils.isFailedResponse(data)) {
        showToast(errorMessage)
    } else {
        handleAddWalletResponse(data.body(), errorMessage)
    }
}

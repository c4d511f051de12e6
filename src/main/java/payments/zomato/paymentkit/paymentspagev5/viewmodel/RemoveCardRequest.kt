/*
 * Posts the card id as a form to fetcher.deleteCard and then calls resetOverlay. A failed response
 * shows a toast; otherwise the body goes to handleRemoveCardResponse.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.commons.helpers.ResourceUtils

import okhttp3.FormBody

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

internal suspend fun PaymentsOptionsViewModelImpl.removeCardRequest(cardId: Int) {
    val formBody = FormBody.Builder()
        .add("card_id", cardId.toString())
        .build()
    val response = fetcher.deleteCard(formBody)
    // resetOverlay runs before the outcome check, so both the failure and success paths reach it.
    resetOverlay()
    if (PaymentOptionsUtils.isFailedResponse(response)) {
        showToast(ResourceUtils.getString(R.string.payments_failed_to_remove_card))
        return
    }
    handleRemoveCardResponse(response.body())
}

/*
 * Builds a form from the bank's id, its type and an add or remove preference, then sends it
 * through the view model's fetcher. It clears the overlay, then routes the reply either to a toast
 * or to handleBankStatusResponse.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentszomato.utils.addFormField
import retrofit2.Response

// Sends the add/remove preference for a bank and hands the server's reply to the view model.
internal suspend fun PaymentsOptionsViewModelImpl.requestBankStatusUpdate(
    bank: ZBank,
    bankType: String,
    actionType: String
) {
    val id = bank.id.toString()
    // Only the exact string "add" maps to add; any other value, including "Add", is sent as
    // remove.
    val prefStatus = if (actionType == "add") "add" else "remove"

    val formBody = FormBody.Builder()
        .apply {
            addFormField("payment_method_id", id)
            addFormField("payment_method_type", bankType)
            addFormField("pref_status", prefStatus)
        }
        .build()

    val response: Response<GSONGenericResponseObject.GsonGenericResponseContainer?> =
        fetcher.fetchBankStatus(formBody)
    // This runs before the failure check, so the overlay is cleared on both the failure path and
    // the success path.
    resetOverlay()

    if (PaymentOptionsUtils.isFailedResponse(response)) {
        showToast(null)
        return
    }
    handleBankStatusResponse(response.body())
}

/*
 * Sends the VPA id as form field "vpa_id" to fetcher.removeVPA and then calls resetOverlay. A
 * failed response shows a toast; otherwise the body goes to handleRemoveVpaResponse.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.commons.helpers.ResourceUtils

import okhttp3.FormBody

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers

internal suspend fun PaymentsOptionsViewModelImpl.removeVpaRequest(vpaId: Int) {
    val vpa = vpaId.toString()
    // The field is added through PaymentHandlers.addFormField, so vpaId 7 goes in as "vpa_id" with
    // value "7".
    val formBody = FormBody.Builder().apply { PaymentHandlers.addFormField(this, "vpa_id", vpa) }.build()
    val response = fetcher.removeVPA(formBody)
    resetOverlay()
    if (PaymentOptionsUtils.isFailedResponse(response)) {
        showToast(ResourceUtils.getString(R.string.payments_failed_to_remove_vpa))
        return
    }
    handleRemoveVpaResponse(response.body())
}

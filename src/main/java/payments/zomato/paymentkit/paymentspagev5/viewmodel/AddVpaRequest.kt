/*
 * Posts a UPI ID to the fetcher and resets the overlay. It then shows a failure toast if the
 * response failed, or passes the response body to handleAddVpaResponse.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import java.util.Locale

import okhttp3.FormBody

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentszomato.utils.addFormField

import com.zomato.commons.helpers.ResourceUtils

suspend fun PaymentsOptionsViewModelImpl.addVpaRequest(vpa: String) {
    val data = fetcher.addVPA(
        FormBody.Builder().apply {
            // Lowercased with Locale.ENGLISH so the device language cannot change the value sent.
            addFormField("vpa", vpa.lowercase(Locale.ENGLISH))
        }.build()
    )
    resetOverlay()
    if (PaymentOptionsUtils.isFailedResponse(data)) {
        showToast(ResourceUtils.getString(R.string.payments_failed_to_add_upi_id))
    } else {
        handleAddVpaResponse(data.body())
    }
}

/*
 * Asks the SDK's payments service for the status of a track id at a given attempt and enqueues the
 * call with the caller's callback. With no service, nothing is sent and the callback never runs.
 */
package payments.zomato.paymentkit.verification.data

import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.models.verifyPayment.VerifyPaymentApiResponse
import payments.zomato.paymentkit.network.APICallback

class PaymentStatusFetcherImpl : PaymentStatusFetcher {
    override fun fetchPaymentStatus(
        trackId: String,
        attempt: Int,
        apiCallback: APICallback<VerifyPaymentApiResponse.Container>
    ) {
        val call = PaymentSdk.paymentsService?.verifyPayment(trackId, attempt)
        call?.enqueue(
            apiCallback
        )
    }
}

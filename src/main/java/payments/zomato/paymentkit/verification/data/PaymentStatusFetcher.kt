package payments.zomato.paymentkit.verification.data

import payments.zomato.paymentkit.models.verifyPayment.VerifyPaymentApiResponse
import payments.zomato.paymentkit.network.APICallback

/**
 * Asks the payments backend for the status of a payment, one poll attempt at a time; the answer
 * goes to apiCallback.
 */
interface PaymentStatusFetcher {

    fun fetchPaymentStatus(
        trackId: String,
        attempt: Int,
        apiCallback: APICallback<VerifyPaymentApiResponse.Container>
    )
}

/*
 * Maps the server's payment-verification reply through Gson, with Container reading it from the
 * "response" key; statusCode turns the status text into a number for callers.
 */
package payments.zomato.paymentkit.models.verifyPayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.common.PaymentUtils

class VerifyPaymentApiResponse {
    @SerializedName("retry_count")
    @Expose
    var retryCount: Int = 0
        private set

    @SerializedName("status")
    @Expose
    val status: String = ""

    @SerializedName("track_id")
    @Expose
    val trackId: String = ""
        get() = field ?: ""

    /**
     * Stays 5 when the reply has no poll_interval key, because Gson only overwrites fields whose
     * keys are present.
     */
    @SerializedName("poll_interval")
    @Expose
    val pollInterval: Int = 5

    @SerializedName("message")
    @Expose
    var message: String = ""
        get() = field ?: ""
        private set

    val statusCode: Int
        get() {
            // Example: the SUCCESS value gives 0, the PENDING value gives 2, and any other status,
            // including the empty default, gives 1.
            return if (status == PaymentUtils.PaymentStatusValue.SUCCESS.value)
                0
            else if (status == PaymentUtils.PaymentStatusValue.PENDING.value)
                2
            else
                1
        }

    class Container {
        @SerializedName("response")
        @Expose
        var response: VerifyPaymentApiResponse? = null
            private set
    }
}

/*
 * Parses a payment status reply and maps its status string to a numeric code.
 */
package payments.zomato.paymentkit.models.completePayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import payments.zomato.paymentkit.common.PaymentUtils

class PaymentStatusResponse(
                            @SerializedName("status") @Expose val status: String?,
                            // PaymentStatusValue
                            @SerializedName("track_id") @Expose val trackId: String?,
                            @SerializedName("message") @Expose val message: String?,
                            @SerializedName("display_error_message") @Expose val displayErrorMessage: String?) {

    /**
     * Gson target for a body that nests the status object under the key response, which may itself
     * be null.
     */
    class ResponseWrapper(@SerializedName("response") @Expose val response: PaymentStatusResponse?)

    // 0 = success, 2 = pending, 1 = failure
    fun getStatusCode(): Int =
            when (status) {
                /**
                 * A null status or any value other than the success and pending ones, such as an
                 * unknown string, yields 1.
                 */
                PaymentUtils.PaymentStatusValue.SUCCESS.value -> 0
                PaymentUtils.PaymentStatusValue.PENDING.value -> 2
                else -> 1
            }
}

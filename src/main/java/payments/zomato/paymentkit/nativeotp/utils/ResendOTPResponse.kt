/*
 * Gson model of the resend-OTP reply, read by Container from the "response" key; every field is
 * nullable, so an omitted key leaves null.
 */
package payments.zomato.paymentkit.nativeotp.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResendOTPResponse(
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("track_id")
    @Expose
    val trackId: String?,
    @SerializedName("checkout_url")
    @Expose
    val checkoutUrl: String?,
    @SerializedName("response_url")
    @Expose
    val responseUrl: String?,
    @SerializedName("retry_count")
    @Expose
    val retryCount: Int?
) {

    /**
     * Non-null in type, but Gson can still leave it null when the key is missing.
     */
    data class Container(
        @SerializedName("response")
        @Expose
        val responseContainer: ResendOTPResponse
    )
}

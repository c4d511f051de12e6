/*
 * Top-level wrapper for the payment options page: Gson reads the "response" key into
 * PaymentOptionsPageResponse and leaves it null when the key is absent.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JvmSuppressWildcards
data class PaymentOptionsPageResponseWrapper(
    @Expose
    @SerializedName("response")
    val response: PaymentOptionsPageResponse? = null,
) : Serializable

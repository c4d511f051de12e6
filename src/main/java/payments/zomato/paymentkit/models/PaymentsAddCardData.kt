/*
 * Serializable model read by Gson from the type and additional_params keys; both strings default
 * to null.
 */
package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentsAddCardData(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("additional_params")
    val additionalParams: String? = null

): Serializable

package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The UPI apps payment option (pay through an installed UPI app): its id, how it is shown, and
 * the params a payment with it posts back.
 */
data class ZUpi(
    @Expose @SerializedName("upi_id") val upiId: Int = 0,
    @Expose @SerializedName("display_name") val displayName: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("subtitle_color") val subtitleColor: String? = null,
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("should_retain_payment_method") val shouldRetainPaymentMethod: Boolean? = null,
    @Expose @SerializedName("post_params") val postParams: String? = null,
    @Expose @SerializedName("additional_params") val additionalParams: String? = null
) : Serializable

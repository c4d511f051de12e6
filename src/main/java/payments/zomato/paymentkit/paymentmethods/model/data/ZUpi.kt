package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.common.PaymentMethodType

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
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("description_color") val descriptionColor: String? = null,
    @Expose @SerializedName("status") val status: Int = 0
) : PaymentMethodType()

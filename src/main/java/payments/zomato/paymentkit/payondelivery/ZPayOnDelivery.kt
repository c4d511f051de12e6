package payments.zomato.paymentkit.payondelivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.common.PaymentMethodType

/**
 * The pay-on-delivery option: its id, how it is shown, and the params an order with it posts
 * back.
 */
data class ZPayOnDelivery(
    @Expose @SerializedName("id") val id: Int = 0,
    @Expose @SerializedName("display_name") val displayName: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("subtitle_color") val subtitleColor: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("description_color") val descriptionColor: String? = null,
    @Expose @SerializedName("status") val status: Int = 0
) : PaymentMethodType()

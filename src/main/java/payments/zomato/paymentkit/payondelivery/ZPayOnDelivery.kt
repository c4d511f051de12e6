package payments.zomato.paymentkit.payondelivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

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
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("should_retain_payment_method") val shouldRetainPaymentMethod: Boolean? = null,
    @Expose @SerializedName("post_params") val postParams: String? = null,
    @Expose @SerializedName("additional_params") val additionalParams: String? = null
) : Serializable

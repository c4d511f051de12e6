package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.common.PaymentMethodType

/**
 * A saved UPI id (VPA) that payments are collected from: which VPA, how it is shown, and the
 * params a payment with it posts back.
 */
data class ZUPICollect(
    @Expose @SerializedName("vpa_id") val vpaID: Int = 0,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("subtitle_color") val subtitleColor: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("description_color") val descriptionColor: String? = null,
    @Expose @SerializedName("status") val status: Int = 0
) : PaymentMethodType()

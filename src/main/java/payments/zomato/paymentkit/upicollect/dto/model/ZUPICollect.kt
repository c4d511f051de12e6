package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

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
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("should_retain_payment_method") val shouldRetainPaymentMethod: Boolean? = null,
    @Expose @SerializedName("post_params") val postParams: String? = null,
    @Expose @SerializedName("additional_params") val additionalParams: String? = null
) : Serializable

package payments.zomato.paymentkit.adcbtouchpoints.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user's ADCB TouchPoints: the balance they can redeem on this payment and the link to the
 * programme's terms.
 */
data class TouchPointData(
    @Expose @SerializedName("balance") val balance: String? = null,
    @Expose @SerializedName("terms_url") val termsUrl: String? = null,
) : Serializable

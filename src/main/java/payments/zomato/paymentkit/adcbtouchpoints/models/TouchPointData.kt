package payments.zomato.paymentkit.adcbtouchpoints.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user's ADCB TouchPoints: the balance they can redeem on this payment, the least amount a
 * redemption may use, the currency it is shown in and the link to the programme's terms.
 */
data class TouchPointData(
    @Expose @SerializedName("balance") val balance: String? = null,
    @Expose @SerializedName("terms_url") val termsUrl: String? = null,
    /** The least amount of points a redemption may use. */
    @Expose @SerializedName("min_limit") val minLimit: String? = null,
    /** The currency text shown before the amounts. */
    @Expose @SerializedName("currency") val currency: String? = null,
) : Serializable

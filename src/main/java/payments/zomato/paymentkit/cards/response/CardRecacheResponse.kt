/*
 * Gson model of a recache reply: message, status and nested card_details read as ZCardDetails,
 * each null when the JSON omits it.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardRecacheResponse(
    @SerializedName("message") @Expose
    val message: String? = null,

    @SerializedName("status") @Expose
    val status: String? = null,

    @SerializedName("card_details") @Expose
    val zCardDetails: ZCardDetails? = null
) : Serializable

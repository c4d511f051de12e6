package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One card type that the add card screen accepts, as listed by the card validation response.
 */
data class ZomatoValidCardTypesData(
    @SerializedName("card_type") @Expose
    val cardType: String? = null
) : Serializable

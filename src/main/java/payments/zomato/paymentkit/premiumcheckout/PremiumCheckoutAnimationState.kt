/*
 * Pairs a state type string with its untyped data; Gson builds it through
 * PremiumCheckoutJsonDeserializer rather than by reflection.
 */
package payments.zomato.paymentkit.premiumcheckout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(PremiumCheckoutJsonDeserializer::class)
data class PremiumCheckoutAnimationState(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("data")
    @Expose
    val data: Any? = null
) : Serializable

/*
 * Holds premium checkout settings that Gson maps from JSON keys, plus order, resId and amount
 * values with no Gson annotations.
 */
package payments.zomato.paymentkit.premiumcheckout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so a missing JSON key leaves it null.
 */
data class PremiumCheckoutConfig(
    @SerializedName("is_enabled") @Expose var isEnabled: Boolean? = null,
    @SerializedName("animation_states") @Expose val animationStates: List<PremiumCheckoutAnimationState>? = null,
    @SerializedName("play_order_success_sound") @Expose val playOrderSuccessSound: Boolean? = null,
    @SerializedName("premium_checkout_animations") @Expose val premiumCheckoutAnimations: List<String>? = null,
    var orderId: String? = null,
    var resId: String? = null,
    var amount: String? = null
) : Serializable

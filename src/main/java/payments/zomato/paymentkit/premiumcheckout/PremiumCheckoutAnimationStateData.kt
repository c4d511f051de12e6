/*
 * Describes a checkout animation state: centre content, an optional overlay animation, and a
 * cancel-order duration read from "cancel_order_duration". Only the duration is var, so it can be
 * changed after parsing.
 */
package payments.zomato.paymentkit.premiumcheckout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class PremiumCheckoutAnimationStateData(
    @SerializedName("center_container")
    @Expose
    val centerContainerData: AnimationStateDataContainer? = null,
    @SerializedName("cancel_order_duration")
    @Expose
    var cancelDuration: Int? = null,
    @SerializedName("overlay_animation")
    @Expose
    val overlayAnimationData: AnimationData? = null,
) : Serializable

package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The user's default payment method for a checkout: the preferred method, the Zomato Money and
 * credits wallets that pay a part, and whether the checkout shows a loader before the order or
 * asks the user to change the method.
 */
data class GetUserDefaultPaymentResponse(
    @Expose @SerializedName("user_preferred_payment") val userPreferredPayment: UserPreferredPayment? = null,
    @Expose @SerializedName("zomato_money") val zomatoMoney: ZWallet? = null,
    @Expose @SerializedName("zomato_wallet") val zomatoWallet: ZWallet? = null,
    @Expose @SerializedName("show_loader_before_order") val showLoaderBeforeOrder: Boolean? = null,
    @Expose @SerializedName("should_change_payment_method") val shouldChangePaymentMethod: Boolean? = null,
) : Serializable {

    /**
     * Outer envelope of the default payment call; the answer sits under "response".
     */
    data class GetUserDefaultPayment(
        @Expose @SerializedName("response") val response: GetUserDefaultPaymentResponse? = null,
    ) : Serializable
}

/*
 * Gson-mapped, Java-serializable holder for the bill payment id and the post-order service type;
 * either is null when the JSON lacks it.
 */
package payments.zomato.paymentkit.premiumcheckout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PremiumCheckoutInfo(
    @SerializedName("bill_payment_id") @Expose val billPaymentId: String? = null,
    @SerializedName("post_order_service_type") @Expose val postOrderServiceType: String? = null
) : Serializable

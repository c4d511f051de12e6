package payments.zomato.paymentkit.creditlinewallet.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The credit line offered on sign-up: the page title, the credit limit and the grace period note,
 * all as the server words them.
 */
data class CreditLineSignUpData(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("credit_limit_amount") val creditLimitAmount: String? = null,
    @Expose @SerializedName("grace_period_message") val gracePeriodMessage: String? = null,
) : Serializable

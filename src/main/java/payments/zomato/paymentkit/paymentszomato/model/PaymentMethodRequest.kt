package payments.zomato.paymentkit.paymentszomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the payment options screen needs to list methods for one checkout: the amount and the
 * service it is for, who pays, and the host's extra params and feature flags. It travels in the
 * screen's intent, so it is Serializable.
 */
data class PaymentMethodRequest(
    @Expose @SerializedName("amount") val amount: String? = null,
    @Expose @SerializedName("service_type") val serviceType: String? = null,
    @Expose @SerializedName("phone") val phoneNumber: String? = null,
    @Expose @SerializedName("email") val email: String? = null,
    @Expose @SerializedName("additional_params") val additionalParams: String? = null,
    @Expose @SerializedName("price_text") val priceText: String? = null,
    @Expose @SerializedName("online_payments_flag") val onlinePaymentFlag: String? = null,
    @Expose @SerializedName("business_s2s_features") val businessFeatures: List<String?>? = null,
    @Expose @SerializedName("mandate_registration") val mandateRegistration: Int? = null,
    @Expose @SerializedName("amount_text") val amountText: String? = null,
    @Expose @SerializedName("city_id") val cityId: String? = null,
    @Expose @SerializedName("subscription_support") val subscriptionSupport: String? = null,
    @Expose @SerializedName("user_data") val userData: String? = null,
    @Expose @SerializedName("apply_zomato_balance_data") val applyZomatoBalanceData: String? = null,
    @Expose @SerializedName("show_warning_banner") val showWarningBanner: Int? = null,
    @Expose @SerializedName("credits_used") val creditsUsed: String? = null
) : Serializable {

    /** Same as [phoneNumber]. */
    val phone: String?
        get() = phoneNumber

    /** Same as [onlinePaymentFlag]. */
    val onlinePaymentsFlag: String?
        get() = onlinePaymentFlag

    /** Same as [businessFeatures]. */
    val businessS2SFeatures: List<String?>?
        get() = businessFeatures
}

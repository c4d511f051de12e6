package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * OpenSelectPaymentsPageData
 * ActionData to open the select payments page
 */
data class OpenSelectPaymentsPageData(
    @Expose @SerializedName("is_from_retry_flow") val isFromRetryFlow: Boolean? = null,
    @Expose @SerializedName("service_type") val serviceType: String? = null,
    @Expose @SerializedName("country_id") val countryID: Int? = null,
    @Expose @SerializedName("amount") var amount: String? = null,
    @Expose @SerializedName("price_text") val priceText: String? = null,
    @Expose @SerializedName("criteria") val criteria: String? = null,
    @Expose @SerializedName("additional_params") val additionalParams: String? = null,
    @Expose @SerializedName("online_payments_flag") val onlinePaymentFlag: String? = null,
    @Expose @SerializedName("business_s2s_features") val businessFeatures: List<String>? = null,
) : ActionData

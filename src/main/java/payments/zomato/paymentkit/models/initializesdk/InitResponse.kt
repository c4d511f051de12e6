/*
 * Holds the SDK init reply parsed by Gson: status, country data, the gpay SDK configuration kept
 * as an unparsed string, and feature flags.
 */
package payments.zomato.paymentkit.models.initializesdk

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every Boolean is nullable, so a missing flag stays null rather than false.
 */
data class InitResponse(
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("country_data") @Expose val countryData: InitializeSdkModels?,
    @SerializedName("gpay_sdk_config_json") @Expose val gpaySdkConfigurationString: String?,
    @SerializedName("payment_method_v5_enable") @Expose val enablePaymentsPageV5: Boolean?,
    @SerializedName("new_retry_payments_page_flow") @Expose val newRetryPaymentsPageFlow: Boolean?,
    @SerializedName("amazon_pay_merchant_id") @Expose val amazonPayMerchantId: String?,
    @SerializedName("should_use_gpay_is_ready_to_pay") @Expose val shouldUseGpayIsReadyToPay: Boolean?,
) : Serializable

/*
 * Gson-mapped payload for opening a payment-options bottom sheet; its fields, types and JSON keys
 * match OpenAddCardPage field for field.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentServiceType
import java.io.Serializable

/**
 * Credits used and additional params stay raw strings, leaving any parsing to the consumer; every
 * field defaults to null when its key is missing.
 */
data class OpenPaymentOptionsBottomSheetData(
    @SerializedName("additional_params") @Expose val additionalParams: String? = null,
    @SerializedName("service_type") @Expose val serviceType: PaymentServiceType? = null,
    @SerializedName("online_payment_type") @Expose
    val onlinePaymentsType: OnlinePaymentsType? = null,
    @SerializedName("country_id") @Expose val countryId: Int? = null,
    @SerializedName("credits_used") @Expose val creditsUsed: String? = null
) : Serializable

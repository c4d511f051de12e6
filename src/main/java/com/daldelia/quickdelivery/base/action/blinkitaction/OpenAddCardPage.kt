/*
 * Gson-mapped payload with the inputs for opening an add-card page: service and online payment
 * types, a country id, credits used and extra params.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentServiceType
import java.io.Serializable

/**
 * Credits used and additional params stay raw strings, so any parsing is left to the consumer;
 * every field defaults to null.
 */
data class OpenAddCardPage(
    @SerializedName("additional_params") @Expose val additionalParams: String? = null,
    @SerializedName("service_type") @Expose val serviceType: PaymentServiceType? = null,
    @SerializedName("online_payment_type") @Expose
    val onlinePaymentsType: OnlinePaymentsType? = null,
    @SerializedName("country_id") @Expose val countryId: Int? = null,
    @SerializedName("credits_used") @Expose val creditsUsed: String? = null
) : Serializable

/*
 * Carries Gson-mapped, Serializable parameters for opening a payment selection page; every field
 * is nullable and defaults to null.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import java.io.Serializable

data class OpenSelectPaymentPageActionData(
    @Expose
    @SerializedName("online_payments_flag")
    val onlinePaymentsFlag: OnlinePaymentsType? = null,
    @Expose
    @SerializedName("additional_params")
    val additionalParams: String? = null,
    @Expose
    @SerializedName("identifier")
    val identifier: String? = null,
    @Expose
    @SerializedName("payable_amount")
    val payableAmount: Float? = null,
    @Expose
    @SerializedName("credits_used")
    val creditsUsed: String? = null,
    @Expose
    @SerializedName("service_type")
    val serviceType: String? = null
) : Serializable

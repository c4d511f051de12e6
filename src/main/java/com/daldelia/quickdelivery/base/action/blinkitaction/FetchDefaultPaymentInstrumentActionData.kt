/*
 * Describes a request to fetch the default payment instrument: which identifier and service, how
 * much is payable, and which actions run on success.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * additionalParams and creditsUsed arrive as raw strings, not parsed structures. payableAmount is
 * a Float and is null when the key is missing.
 */
data class FetchDefaultPaymentInstrumentActionData(
        @Expose @SerializedName("identifier") val identifier: String? = null,
        @Expose @SerializedName("payable_amount") val payableAmount: Float? = null,
        @Expose @SerializedName("additional_params") val additionalParams: String? = null,
        @Expose @SerializedName("service_type") val serviceType: String? = null,
        @Expose @SerializedName("credits_used") val creditsUsed: String? = null,
        @Expose @SerializedName("success_actions") val successActions: List<ActionItemData>? = null
) : Serializable

/*
 * Holds one Gson-parsed response for a gift-card order summary, with a status, a message, a
 * header, polling data, a bottom button and snippet items, and it also inherits BaseTrackingData's
 * tracking fields.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The JSON key "items" is read into the property named results, so code must use results and not
 * items.
 */
data class GiftCardOrderSummaryApiData(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("header") val header: HeaderData? = null,
    @Expose @SerializedName("polling_data") val pollingData: PollingData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("items") val results: List<SnippetResponseData>? = null,
) : BaseTrackingData()

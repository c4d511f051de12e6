/*
 * Holds one Gson-parsed response for gift-card order history, with a status, a message, a header,
 * snippet items, and the hasMore and postbackParams fields. It extends BaseTrackingData, so the
 * response also carries that class's tracking fields.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * hasMore is the only var, so it can be changed after parsing while every other field stays fixed.
 */
data class GiftCardOrderHistoryApiData(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("header") val header: HeaderData? = null,
    @Expose @SerializedName("has_more") var hasMore: Boolean? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("items") val items: List<SnippetResponseData>? = null,
) : BaseTrackingData()

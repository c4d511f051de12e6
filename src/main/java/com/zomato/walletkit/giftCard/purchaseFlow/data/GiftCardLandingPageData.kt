/*
 * Models the landing page response; status and message have no defaults, while header, results and
 * footer default to null.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class GiftCardLandingPageData (
    @SerializedName("status") @Expose val status: String? ,
    @SerializedName("message") @Expose val message: String? ,
    @SerializedName("header_data") @Expose val headerData: HeaderData? = null,
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("footer") @Expose val footer: FooterData? = null
) : BaseTrackingData()

/*
 * Holds the top-level gift card balance reply as Gson parses it, with the page payload under
 * response and an optional error snippet.
 */
package com.zomato.walletkit.giftCard.balancePage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3ItemData

/**
 * GiftCardBalanceCallback treats only a status equal to "success" as success and otherwise uses
 * message as the error text.
 */
data class GiftCardBalanceApiData(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("response") val response: GiftCardBalanceResponseData? = null,
    @Expose @SerializedName("error_snippet") val errorSnippetData: ViewPagerSnippetType3ItemData? = null,
) : BaseTrackingData()

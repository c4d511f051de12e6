/*
 * Models the customisation page response by mapping each JSON key named in @SerializedName to a
 * property. Most properties are nullable, so a key missing from the response leaves its property
 * null.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class GiftCardCustomisationApiData(
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("currency") @Expose val currency: String?,
    @SerializedName("has_more") @Expose val hasMore: Boolean = false,
    @SerializedName("header") @Expose val header: HeaderData? = null,
    @SerializedName("tab_snippet") @Expose val tabsData: SnippetResponseData?,
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("footer") @Expose val footer: SnippetResponseData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("greeting_cards_data") @Expose val greetingsData: List<GiftGreetingCardData>?  = null,
    @SerializedName("bg_color") @Expose var pageBgColorData : ColorData? = null,
    @SerializedName("billboard_info") @Expose val billBoardData: SearchData.BillBoardInfo? = null,
    @SerializedName("scroll_to_id") @Expose val scrollToId: String? = null,
): BaseTrackingData()
